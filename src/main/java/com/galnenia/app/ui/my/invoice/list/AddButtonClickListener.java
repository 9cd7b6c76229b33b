/*
 * Forwards a debounced click on the add-invoice button to InvoiceFragment.onViewClicked, which
 * picks the action from the clicked view's id.
 */
package com.galnenia.app.ui.my.invoice.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddButtonClickListener extends DebouncingOnClickListener {
  final InvoiceFragment_ViewBinding binding;

  final InvoiceFragment fragment;

  AddButtonClickListener(InvoiceFragment_ViewBinding binding, InvoiceFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
