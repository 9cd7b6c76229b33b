/*
 * Forwards a debounced click on the logistics button to WireOrderDetailActivity.onViewClicked. It
 * shares that branch with the logistics container, so both clicks behave the same.
 */
package com.galnenia.app.ui.wire.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogisticsOrderClickListener extends DebouncingOnClickListener {

    final WireOrderDetailActivity activity;
    final WireOrderDetailActivity_ViewBinding binding;

    LogisticsOrderClickListener(WireOrderDetailActivity_ViewBinding binding, WireOrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
