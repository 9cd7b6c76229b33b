/*
 * Passed with the pickerview_custom_lunar layout in initDatePicker; its a(View) finds tv_finish
 * and tv_cancel in that view and attaches the confirm and cancel handlers. Those handlers reach
 * datePicker through this listener's activity field, so they depend on initDatePicker having
 * stored the built picker.
 */
package com.galnenia.app.ui.enquiry.add;

import android.view.View;
import android.widget.TextView;

import com.galnenia.app.R;

class PickerLayoutListener implements b.f.b.d.a_2 {
    final AddEnquiryCableActivity activity;

    PickerLayoutListener(AddEnquiryCableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final View v) {
        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
        final TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
        tvSubmit.setOnClickListener(new PickerConfirmClickListener(this));
        ivCancel.setOnClickListener(new PickerCancelClickListener(this));
    }
}
