/*
 * Click listener that reports each click to the analytics agent and then runs the owning
 * activity's back-press handling.
 */
package com.galnenia.app.base;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

/**
 * 点击事件监听
 */

class BackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        activity.onBackPressed();
    }
}
