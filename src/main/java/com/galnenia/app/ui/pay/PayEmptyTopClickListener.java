/*
 * Relays taps to PayActivity's shared handler without doing any work itself.
 */
package com.galnenia.app.ui.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a tap to PayActivity.onViewClicked; the base class drops rapid repeat taps.
 */
class PayEmptyTopClickListener extends DebouncingOnClickListener {
  final PayActivity target;

  final PayActivity_ViewBinding binding;

  PayEmptyTopClickListener(PayActivity_ViewBinding binding, PayActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Several Pay listeners call this one method, so the view argument identifies which tap
    // arrived.
    this.target.onViewClicked(view);
  }
}
