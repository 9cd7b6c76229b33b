/*
 * Subclasses TypeToken so that getType yields GoodsDetailsBean, taken from the generic superclass,
 * for Gson deserialization.
 */
package com.galnenia.app.ui.cart.detail;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.GoodsDetailsBean;

class ProductDetailsTypeToken extends TypeToken<GoodsDetailsBean> {
    final ProductDetailsRequestCallback requestCallback;

    ProductDetailsTypeToken(ProductDetailsRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }
}
