/*
 * Subclassing TypeToken fixes WireListBean as the type getType() returns to Gson, and the
 * constructor stores the creating callback.
 */
package com.galnenia.app.ui.home;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.WireListBean;

class WireListTypeToken extends TypeToken<WireListBean> {
    final WireListCallback callback;

    WireListTypeToken(WireListCallback callback) {
        super();this.callback = callback;
    }
}
