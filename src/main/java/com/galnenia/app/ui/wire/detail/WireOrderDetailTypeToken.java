/*
 * Supplies Gson with the WireOrderDetailBean type used by OrderDetailCallback; it is fixed as this
 * subclass's type argument so getType can return it.
 */
package com.galnenia.app.ui.wire.detail;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.WireOrderDetailBean;

class WireOrderDetailTypeToken extends TypeToken<WireOrderDetailBean> {
    final OrderDetailCallback callback;

    WireOrderDetailTypeToken(OrderDetailCallback callback) {
        this.callback = callback;
    }
}
