/*
 * Captures ReceiveAddressBean.DataBean through a TypeToken subclass, so getType() can drive Gson
 * parsing of the address JSON returned to the order screen.
 */
package com.galnenia.app.ui.order;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.ReceiveAddressBean;

class ReceiveAddressTypeToken extends TypeToken<ReceiveAddressBean.DataBean> {
    final GoodsOrderActivity activity;


    ReceiveAddressTypeToken(GoodsOrderActivity activity) {
        super();
        this.activity = activity;
    }
}
