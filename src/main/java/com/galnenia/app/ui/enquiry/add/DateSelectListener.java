/*
 * Given to the date picker builder in initDatePicker; its a(Date, View) writes the date, formatted
 * by TimeUtil.formatDate, into the activity's date field.
 */
package com.galnenia.app.ui.enquiry.add;

import android.view.View;

import com.galnenia.app.util.TimeUtil;

import java.util.Date;

class DateSelectListener implements b.f.b.d.e_2 {
    final AddEnquiryCableActivity activity;

    DateSelectListener(AddEnquiryCableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date, View v) {
        activity.tv_cable_date.setText(TimeUtil.formatDate(date));
    }
}
