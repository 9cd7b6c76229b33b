/*
 * Passes each click to JMMIAgent.onClick, then asks the activity it was built with to show the
 * logout confirmation.
 */
package com.galnenia.app.ui.enquiry.tab;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

/**
 * 点退出按钮弹出对话框
 */
class LogoutClickListener implements View.OnClickListener {
    final InquirySuppOrderTabActivity activity;

    LogoutClickListener(InquirySuppOrderTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        activity.showLogoutDialog();
    }
}
