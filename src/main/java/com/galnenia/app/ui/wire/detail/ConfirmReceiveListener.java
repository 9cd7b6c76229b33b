/*
 * Handles the confirm-receipt dialog's result. A submit dismisses the dialog and asks the activity
 * to confirm receipt through its presenter, and a non-submit result does nothing here.
 */
package com.galnenia.app.ui.wire.detail;

import android.app.Dialog;

import com.galnenia.app.custom.dialog.CommonDialog;

/**
 * 确认收货
 */
class ConfirmReceiveListener implements CommonDialog.CommonDialogListener {

    final WireOrderDetailActivity activity;

    ConfirmReceiveListener(WireOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Dialog dialog, boolean isSubmit) {
        if (isSubmit) {
            dialog.dismiss();
            activity.receiveGoods();
        }
    }
}
