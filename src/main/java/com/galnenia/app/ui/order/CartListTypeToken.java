/*
 * Subclassing Gson's TypeToken captures List<CartListBean.DataBean>, so getType() gives the
 * generic list type Gson needs to parse the cart JSON.
 */
package com.galnenia.app.ui.order;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.CartListBean;

import java.util.List;

class CartListTypeToken extends TypeToken<List<CartListBean.DataBean>> {
    final GoodsOrderActivity activity;


    CartListTypeToken(GoodsOrderActivity activity) {
        super();
        this.activity = activity;
    }
}
