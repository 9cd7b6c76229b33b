/*
 * Closes the owning Person2CodeActivity when its view is clicked, passing the click to JMMIAgent
 * first.
 */
package com.galnenia.app.jpush.activity;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class FinishClickListener implements View.OnClickListener {
    private final Person2CodeActivity activity;

    FinishClickListener(Person2CodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        activity.finish();
    }
}
