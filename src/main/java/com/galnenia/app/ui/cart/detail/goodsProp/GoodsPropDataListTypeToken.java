/*
 * Subclassing TypeToken keeps the List of GoodsPropBean.DataBean type at runtime, so Gson can
 * parse a JSON array into it.
 */
package com.galnenia.app.ui.cart.detail.goodsProp;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.GoodsPropBean;

import java.util.List;

class GoodsPropDataListTypeToken extends TypeToken<List<GoodsPropBean.DataBean>> {

    final GoodsPropFragment fragment;

    GoodsPropDataListTypeToken(GoodsPropFragment fragment) {
        this.fragment = fragment;
    }
}
