/*
 * Gives Gson the InvoiceBean type that InvoiceQueryCallback parses each query response into.
 */
package com.galnenia.app.ui.my.invoice.list;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.InvoiceBean;

class InvoiceBeanTypeToken extends TypeToken<InvoiceBean> {
  final InvoiceQueryCallback callback;

  InvoiceBeanTypeToken(InvoiceQueryCallback callback) {
    this.callback = callback;
  }
}
