/*
 * Supplies Gson with the BaseBean type that ReceiveConfirmCallback uses to parse
 * receipt-confirmation responses.
 */
package com.galnenia.app.ui.wire.tab;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class ReceiveConfirmTypeToken extends TypeToken<BaseBean> {

        final ReceiveConfirmCallback callback;

        ReceiveConfirmTypeToken(ReceiveConfirmCallback callback) {
            this.callback = callback;
        }

    }
