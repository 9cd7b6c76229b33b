/*
 * Gson type token that describes BaseBean for parsing, and keeps the CartNumCallback passed to it.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class BaseBeanTypeToken extends TypeToken<BaseBean> {
    final CartNumCallback callback;

    BaseBeanTypeToken(CartNumCallback callback) {

        this.callback = callback;
    }
}
