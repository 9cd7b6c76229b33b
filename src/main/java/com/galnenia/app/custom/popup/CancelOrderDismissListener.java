/*
 * When CancelOrderDialog is dismissed, restores the activity window's alpha to 1 through
 * setWindowAlpha, then calls dismiss on the dialog again.
 */
package com.galnenia.app.custom.popup;

import android.widget.PopupWindow;

class CancelOrderDismissListener implements PopupWindow.OnDismissListener {
    final CancelOrderDialog dialog;

    CancelOrderDismissListener(CancelOrderDialog cancelOrderDialog) {
        this.dialog = cancelOrderDialog;
    }

    @Override
    public void onDismiss() {
        dialog.setWindowAlpha(1f);
        dialog.dismiss();
    }
}
