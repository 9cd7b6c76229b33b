/*
 * Forwards a debounced click on the confirm-receipt view to WireOrderDetailActivity.onViewClicked,
 * which opens the confirm-receipt dialog. WireOrderDetailActivity_ViewBinding attaches one
 * instance.
 */
package com.galnenia.app.ui.wire.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmReceiptClickListener extends DebouncingOnClickListener {

    final WireOrderDetailActivity activity;
    final WireOrderDetailActivity_ViewBinding binding;

    ConfirmReceiptClickListener(WireOrderDetailActivity_ViewBinding binding, WireOrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
