/*
 * Gson type token that describes GoodsDetailsBean; GoodsDetailsCallback uses it to parse the
 * detail reply, and it keeps that callback.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.GoodsDetailsBean;

class GoodsDetailsTypeToken extends TypeToken<GoodsDetailsBean> {
    final GoodsDetailsCallback callback;

    GoodsDetailsTypeToken(GoodsDetailsCallback callback) {

        this.callback = callback;
    }
}
