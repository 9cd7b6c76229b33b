/*
 * Supplies Gson with the BaseBean type that CancelOrderCallback uses to parse cancel-order
 * responses.
 */
package com.galnenia.app.ui.wire.tab;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class CancelOrderTypeToken extends TypeToken<BaseBean> {

        final CancelOrderCallback callback;

        CancelOrderTypeToken(CancelOrderCallback callback) {
            this.callback = callback;
        }

    }
