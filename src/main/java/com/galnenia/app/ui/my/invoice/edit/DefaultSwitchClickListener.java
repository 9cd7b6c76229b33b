/*
 * Debounced click handler for the set-as-default switch icon; it forwards to
 * InvoiceEditFragment.onViewClicked, which flips isDefault and swaps the icon.
 */
package com.galnenia.app.ui.my.invoice.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DefaultSwitchClickListener extends DebouncingOnClickListener {
  final InvoiceEditFragment_ViewBinding binding;

  final InvoiceEditFragment fragment;

  DefaultSwitchClickListener(InvoiceEditFragment_ViewBinding binding, InvoiceEditFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
