/*
 * Click handler for the date field: reports the click to JMMIAgent, then calls i() on the
 * activity's datePicker, only once that picker has been built.
 */
package com.galnenia.app.ui.enquiry.add;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class DateClickListener implements View.OnClickListener {
    final AddEnquiryCableActivity activity;

    DateClickListener(AddEnquiryCableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        if (activity.datePicker != null) {
            activity.datePicker.i();
        }
    }
}
