/*
 * Gson TypeToken for InvoiceBean, holding an InvoiceAddCallback as owner.
 */
package com.galnenia.app.ui.my.invoice.edit;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.InvoiceBean;

class InvoiceBeanTypeToken extends TypeToken<InvoiceBean> {
  final InvoiceAddCallback owner;

  InvoiceBeanTypeToken(InvoiceAddCallback owner) {
    this.owner = owner;
  }
}
