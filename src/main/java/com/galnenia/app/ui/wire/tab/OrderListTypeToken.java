/*
 * Supplies Gson with the WireOrderBean type that OrderListCallback uses to parse order-list
 * responses.
 */
package com.galnenia.app.ui.wire.tab;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.WireOrderBean;

class OrderListTypeToken extends TypeToken<WireOrderBean> {

        final OrderListCallback callback;

        OrderListTypeToken(OrderListCallback callback) {
            this.callback = callback;
        }

    }
