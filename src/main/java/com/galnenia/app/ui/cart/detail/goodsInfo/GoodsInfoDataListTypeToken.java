/*
 * Subclassing TypeToken keeps the type argument, a List of GoodsPropBean.DataBean, at runtime, so
 * getType() can tell Gson to build that list.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.GoodsPropBean;

import java.util.List;

class GoodsInfoDataListTypeToken extends TypeToken<List<GoodsPropBean.DataBean>> {

    final GoodsInfoFragment fragment;

    GoodsInfoDataListTypeToken(GoodsInfoFragment fragment) {
        this.fragment = fragment;
    }
}
