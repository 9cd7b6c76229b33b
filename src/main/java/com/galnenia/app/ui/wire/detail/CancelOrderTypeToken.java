/*
 * Gives Gson the BaseBean type for the cancel-order response; fixing the type argument in this
 * subclass lets getType return it.
 */
package com.galnenia.app.ui.wire.detail;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class CancelOrderTypeToken extends TypeToken<BaseBean> {
    final CancelOrderCallback callback;

    CancelOrderTypeToken(CancelOrderCallback callback) {
        this.callback = callback;
    }
}
