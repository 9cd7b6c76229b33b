/*
 * Forwards a debounced click on the pay view to WireOrderDetailActivity.onViewClicked, which opens
 * the pay screen with the order id and price.
 */
package com.galnenia.app.ui.wire.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayOrderClickListener extends DebouncingOnClickListener {

    final WireOrderDetailActivity activity;
    final WireOrderDetailActivity_ViewBinding binding;

    PayOrderClickListener(WireOrderDetailActivity_ViewBinding binding, WireOrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
