/*
 * Supplies Gson with the BaseBean type for the receipt-confirmation response through a subclass
 * that fixes the type argument.
 */
package com.galnenia.app.ui.wire.detail;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class ReceiveConfirmTypeToken extends TypeToken<BaseBean> {
    final ReceiveConfirmCallback callback;

    ReceiveConfirmTypeToken(ReceiveConfirmCallback callback) {
        this.callback = callback;
    }
}
