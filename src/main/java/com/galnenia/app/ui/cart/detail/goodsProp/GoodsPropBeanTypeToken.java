/*
 * Subclassing TypeToken keeps the type GoodsPropBean at runtime, so Gson can parse a response body
 * into that class.
 */
package com.galnenia.app.ui.cart.detail.goodsProp;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.GoodsPropBean;

class GoodsPropBeanTypeToken extends TypeToken<GoodsPropBean> {

    final GoodsPropRequestCallback owner;

    GoodsPropBeanTypeToken(GoodsPropRequestCallback owner) {
        this.owner = owner;
    }
}
