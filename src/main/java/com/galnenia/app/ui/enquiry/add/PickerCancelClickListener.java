/*
 * Click handler for the cancel view in the custom date picker layout: it reports the click to
 * JMMIAgent, then calls b() on the activity's datePicker.
 */
package com.galnenia.app.ui.enquiry.add;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class PickerCancelClickListener implements View.OnClickListener {
    final PickerLayoutListener picker;

    PickerCancelClickListener(PickerLayoutListener picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        picker.activity.datePicker.b();
    }
}
