/*
 * Click handler for SettingActivity's logout control: it builds a confirmation dialog with the
 * logout prompt, title and confirm text, then shows it. LogoutDialogListener handles the choice.
 */
package com.galnenia.app.ui.my;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;
import com.galnenia.app.custom.dialog.CommonDialog;

class LogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void onClick(View view) {
        // Reports the click to JMMIAgent before building the dialog.
        JMMIAgent.onClick(this, view);
        CommonDialog commondialog = new CommonDialog(activity, R.style.dialog,
                activity.getString(R.string.confirm_out_login), true, new LogoutDialogListener(this));
        commondialog.setTitle(activity.getResources().getString(R.string.out));
        commondialog.setSubmitText(activity.getResources().getString(R.string.confirm));

        JMMIAgent.showDialog(commondialog);
    }
}
