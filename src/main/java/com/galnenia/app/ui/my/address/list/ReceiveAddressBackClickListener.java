/*
 * Routes clicks on the toolbar back icon to ReceiveAddressFragment.onViewClicked, with
 * ButterKnife's debouncing dropping repeat clicks that arrive too quickly after one being handled.
 */
package com.galnenia.app.ui.my.address.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceiveAddressBackClickListener extends DebouncingOnClickListener {
  final ReceiveAddressFragment_ViewBinding binding;

  final ReceiveAddressFragment fragment;

  ReceiveAddressBackClickListener(ReceiveAddressFragment_ViewBinding binding,
                                  ReceiveAddressFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
