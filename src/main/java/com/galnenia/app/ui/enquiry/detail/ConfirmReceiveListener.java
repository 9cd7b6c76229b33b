/*
 * Result handler of a CommonDialog that calls back into InquiryOrderDetailActivity.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.app.Dialog;

import com.galnenia.app.custom.dialog.CommonDialog;

/**
 * 确认收货: on submit the dialog closes and the receipt is sent; cancel does nothing here.
 */
class ConfirmReceiveListener implements CommonDialog.CommonDialogListener {
    final InquiryOrderDetailActivity activity;

    ConfirmReceiveListener(InquiryOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Dialog dialog, boolean isSubmit) {
        if (isSubmit) {
            // The dialog is closed before loadOrderImages runs; on cancel, this listener leaves
            // the dialog as it is.
            dialog.dismiss();
            activity.loadOrderImages();
        }
    }
}
