/*
 * Forwards a debounced click on the cancel-order view to WireOrderDetailActivity.onViewClicked,
 * which opens the cancel-reason popup. WireOrderDetailActivity_ViewBinding attaches one instance.
 */
package com.galnenia.app.ui.wire.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelOrderClickListener extends DebouncingOnClickListener {

    final WireOrderDetailActivity activity;
    final WireOrderDetailActivity_ViewBinding binding;

    CancelOrderClickListener(WireOrderDetailActivity_ViewBinding binding, WireOrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
