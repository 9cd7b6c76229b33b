/*
 * Dismisses the region picker on a tap, after passing the click to JMMIAgent.onClick; nothing is
 * handed back to the caller.
 */
package com.galnenia.app.custom;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

/**
 * Closes the region picker without reporting a choice.
 */
class CloseClickListener implements View.OnClickListener {
    final AddressPickerDialog picker;

    CloseClickListener(AddressPickerDialog addressPickerDialog) {
        this.picker = addressPickerDialog;
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        picker.dismiss();
    }
}
