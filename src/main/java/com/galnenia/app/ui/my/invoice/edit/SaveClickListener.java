/*
 * Debounced click handler for the save button; it forwards to onViewClicked, which reads every
 * input and then validates and submits the invoice.
 */
package com.galnenia.app.ui.my.invoice.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveClickListener extends DebouncingOnClickListener {
  final InvoiceEditFragment_ViewBinding binding;

  final InvoiceEditFragment fragment;

  SaveClickListener(InvoiceEditFragment_ViewBinding binding, InvoiceEditFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
