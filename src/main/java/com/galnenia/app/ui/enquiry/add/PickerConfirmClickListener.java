/*
 * Click handler for the finish view in the custom date picker layout: it reports the click to
 * JMMIAgent, then calls j() and then b() on datePicker.
 */
package com.galnenia.app.ui.enquiry.add;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class PickerConfirmClickListener implements View.OnClickListener {
    final PickerLayoutListener picker;

    PickerConfirmClickListener(PickerLayoutListener picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        picker.activity.datePicker.j();
        picker.activity.datePicker.b();
    }
}
