/*
 * Debounced click handler for the tv_invoice_zy tab; it forwards to onViewClicked, which sets
 * invoiceType to 0 and shows the register and bank fields.
 */
package com.galnenia.app.ui.my.invoice.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ZyTabClickListener extends DebouncingOnClickListener {
  final InvoiceEditFragment_ViewBinding binding;

  final InvoiceEditFragment fragment;

  ZyTabClickListener(InvoiceEditFragment_ViewBinding binding, InvoiceEditFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
