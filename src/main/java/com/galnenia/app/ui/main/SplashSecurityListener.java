/*
 * Handles the answer to the splash security dialog. Agreeing stores false so the dialog is skipped
 * on later launches, then enters the app. Refusing stores true and closes the splash activity. The
 * dialog is dismissed in both cases.
 */
package com.galnenia.app.ui.main;

import android.app.Dialog;

import com.galnenia.app.custom.dialog.SecurityDialog;
import com.galnenia.app.util.SpUtil;

class SplashSecurityListener implements SecurityDialog.SecurityDialogListener {
    final SplashActivity activity;

    SplashSecurityListener(SplashActivity splashactivity) {
        activity = splashactivity;
    }

    @Override
    public void onResult(Dialog dialog, boolean isok) {
        if (isok) {//点击了同意,改变标志
            // Stored before enterApp, so the next onResume reads false and calls enterApp again,
            // where the entered flag makes it a no-op.
            SpUtil.put("ISFIRST_SHOW_SECURITY", false);
            activity.enterApp();//进入主页
        } else {//点击了不同意,退出应用
            // Writing true keeps the dialog showing on the next launch.
            SpUtil.put("ISFIRST_SHOW_SECURITY", true);
            activity.finish();
        }
        dialog.dismiss();
    }

}
