/*
 * Acts on the logout confirmation. On confirm it dismisses the dialog, calls loginIm with empty
 * credentials and the false flag, and finishes every activity tracked by AppManager. On decline
 * this listener does nothing, including not dismissing the dialog.
 */
package com.galnenia.app.ui.my;

import android.app.Dialog;

import com.galnenia.app.app.AppManager;
import com.galnenia.app.custom.dialog.CommonDialog;
import com.galnenia.app.ui.navigation.UserLoginHelper;

class LogoutDialogListener implements CommonDialog.CommonDialogListener {
    final LogoutClickListener parent;

    LogoutDialogListener(LogoutClickListener logoutclicklistener) {
        parent = logoutclicklistener;
    }

    @Override
    public void onResult(Dialog dialog, boolean isConfirm) {
        if (isConfirm) {
            dialog.dismiss();
            UserLoginHelper.loginIm("", "", false, "", "", "", "", "");
            // Runs after the login call, so every open screen closes once the empty-credential
            // call has been made.
            AppManager.getInstance().finishAll();
        }
    }
}
