/*
 * Runs whenever BottomChooseDialog is dismissed, by any path, and restores the activity window's
 * alpha to 1. This undoes the 0.7 dim set in the dialog's constructor.
 */
package com.galnenia.app.custom.popup;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

class BottomDialogDismissListener implements PopupWindow.OnDismissListener {
    final Activity activity;
    final BottomChooseDialog dialog;

    BottomDialogDismissListener(BottomChooseDialog bottomChooseDialog, Activity act) {
        this.dialog = bottomChooseDialog;
        this.activity = act;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
