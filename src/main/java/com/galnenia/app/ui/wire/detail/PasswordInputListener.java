/*
 * Receives the reason picked in the cancel-order popup and cancels the activity's current orderId
 * with it. The activity shows loading before it calls the presenter.
 */
package com.galnenia.app.ui.wire.detail;

import com.galnenia.app.custom.popup.CancelOrderDialog;

class PasswordInputListener implements CancelOrderDialog.CancelOrderListener {

    final WireOrderDetailActivity activity;

    PasswordInputListener(WireOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReasonSelected(String reason) {
        activity.cancelOrder(activity.orderId,reason);
    }
}
