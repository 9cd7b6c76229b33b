/*
 * Relays debounced taps to GoodsOrderActivity, where the handling lives; this class only holds
 * references.
 */
package com.galnenia.app.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a tap to GoodsOrderActivity.onViewClicked; the debouncing base class drops rapid repeat
 * taps.
 */
class GoodsOrderAddressClickListener extends DebouncingOnClickListener {
  final GoodsOrderActivity target;

  final GoodsOrderActivity_ViewBinding binding;

  GoodsOrderAddressClickListener(GoodsOrderActivity_ViewBinding binding, GoodsOrderActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Shared with the other GoodsOrder listeners, so the handler tells taps apart by the view
    // passed in.
    this.target.onViewClicked(view);
  }
}
