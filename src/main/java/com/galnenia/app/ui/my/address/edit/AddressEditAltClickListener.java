/*
 * Forwards a click to ReceiveAddressEditFragment.onViewClicked, where the view id decides the
 * action, while ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive too
 * quickly after one being handled.
 */
package com.galnenia.app.ui.my.address.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressEditAltClickListener extends DebouncingOnClickListener {
  final ReceiveAddressEditFragment_ViewBinding binding;

  final ReceiveAddressEditFragment fragment;

  AddressEditAltClickListener(ReceiveAddressEditFragment_ViewBinding binding,
                              ReceiveAddressEditFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
