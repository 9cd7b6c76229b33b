/*
 * Captures InvoiceBean.DataBean through a TypeToken subclass, so getType() can drive Gson parsing
 * of the returned invoice JSON.
 */
package com.galnenia.app.ui.order;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.InvoiceBean;

class InvoiceTypeToken extends TypeToken<InvoiceBean.DataBean> {
    final GoodsOrderActivity activity;


    InvoiceTypeToken(GoodsOrderActivity activity) {
        super();
        this.activity = activity;
    }
}
