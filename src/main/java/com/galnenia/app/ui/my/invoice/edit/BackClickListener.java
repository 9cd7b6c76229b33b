/*
 * Debounced click handler for the toolbar back icon; it forwards to
 * InvoiceEditFragment.onViewClicked, which pops the fragment through the navigator.
 */
package com.galnenia.app.ui.my.invoice.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final InvoiceEditFragment_ViewBinding binding;

  final InvoiceEditFragment fragment;

  BackClickListener(InvoiceEditFragment_ViewBinding binding, InvoiceEditFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
