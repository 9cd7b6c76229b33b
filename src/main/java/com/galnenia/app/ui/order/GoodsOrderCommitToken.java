/*
 * A Gson TypeToken for GoodsOrderCommitBean, whose getType() lets GoodsOrderCommitCallback parse
 * the bean together with its generic data list.
 */
package com.galnenia.app.ui.order;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.GoodsOrderCommitBean;

class GoodsOrderCommitToken extends TypeToken<GoodsOrderCommitBean> {
    final GoodsOrderCommitCallback callback;

    GoodsOrderCommitToken(GoodsOrderCommitCallback callback) {
        super();
        this.callback = callback;
    }
}
