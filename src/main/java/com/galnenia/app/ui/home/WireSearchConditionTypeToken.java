/*
 * Subclassing TypeToken fixes WireSearchConditionBean as the type that getType() gives Gson, and
 * the constructor keeps the callback that created this token.
 */
package com.galnenia.app.ui.home;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.WireSearchConditionBean;

class WireSearchConditionTypeToken extends TypeToken<WireSearchConditionBean> {
    final WireSearchConditionCallback callback;

    WireSearchConditionTypeToken(WireSearchConditionCallback callback) {
        super();this.callback = callback;
    }
}
