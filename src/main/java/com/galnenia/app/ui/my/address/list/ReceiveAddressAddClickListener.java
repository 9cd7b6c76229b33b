/*
 * Routes clicks on the add-address button to ReceiveAddressFragment.onViewClicked, with
 * ButterKnife's debouncing dropping repeat clicks that arrive too quickly after one being handled.
 */
package com.galnenia.app.ui.my.address.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceiveAddressAddClickListener extends DebouncingOnClickListener {
  final ReceiveAddressFragment_ViewBinding binding;

  final ReceiveAddressFragment fragment;

  ReceiveAddressAddClickListener(ReceiveAddressFragment_ViewBinding binding,
                                 ReceiveAddressFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
