/*
 * Gson type token for a List of GoodsPropBean.DataBean, so the JSON argument parses into typed
 * elements rather than generic maps. It only stores the fragment it is given.
 */
package com.galnenia.app.ui.cart.detail.goodsPropColor;

import com.galnenia.app.ui.bean.GoodsPropBean;

import java.util.List;

class GoodsPropListTypeToken extends com.google.gson.reflect.TypeToken<List<GoodsPropBean.DataBean>> {
    final GoodsPropColorFragment fragment;

    GoodsPropListTypeToken(GoodsPropColorFragment fragment) {
        this.fragment = fragment;
    }
}
