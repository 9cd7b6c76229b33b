/*
 * Gson type token for BaseBean, used by AddToCartCallback when parsing a reply; it only stores the
 * callback it is given.
 */
package com.galnenia.app.ui.cart.detail.goodsProp;

import com.galnenia.app.ui.bean.BaseBean;

class GoodsPropBaseBeanTypeToken extends com.google.gson.reflect.TypeToken<BaseBean> {
    final AddToCartCallback callback;

    GoodsPropBaseBeanTypeToken(AddToCartCallback callback) {
        this.callback = callback;
    }
}
