/*
 * Handles the logout confirmation. On confirm it dismisses the dialog, calls
 * UserLoginHelper.loginIm with empty values and false, brings up a MainActivity, then calls
 * AppManager's no-argument finishActivity. On cancel it does nothing.
 */
package com.galnenia.app.ui.enquiry.tab;

import android.app.Dialog;
import android.content.Intent;
import android.util.AndroidRuntimeException;

import com.galnenia.app.app.AppManager;
import com.galnenia.app.custom.dialog.CommonDialog;
import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.ui.navigation.UserLoginHelper;

class LogoutDialogListener implements CommonDialog.CommonDialogListener {
    final InquirySuppOrderTabActivity activity;

    LogoutDialogListener(InquirySuppOrderTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Dialog dialog, boolean confirm) {
        if (confirm) {
            dialog.dismiss();
            UserLoginHelper.loginIm("", "", false, "", "", "", "", "");
            // If AppManager holds no MainActivity, one is launched through ActivityLauncher.
            // Otherwise the existing one is finished first and a new one is started.
            if (!AppManager.getInstance().containsActivity(MainActivity.class)) {
                ActivityLauncher.startActivity(activity, MainActivity.class, null, false, -1);
            } else {
                AppManager.getInstance().finishActivity(MainActivity.class);
                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                // If starting with FLAG_ACTIVITY_NEW_TASK added throws AndroidRuntimeException,
                // the start is retried with the flags replaced by FLAG_ACTIVITY_NEW_TASK alone.
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (AndroidRuntimeException e) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
            AppManager.getInstance().finishActivity();
        }
    }
}
