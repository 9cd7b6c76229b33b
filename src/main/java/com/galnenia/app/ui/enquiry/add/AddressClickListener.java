/*
 * Click handler for the address field: it reports the click to JMMIAgent, then opens the
 * activity's address dialog through showAddressPicker.
 */
package com.galnenia.app.ui.enquiry.add;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class AddressClickListener implements View.OnClickListener {
    final AddEnquiryCableActivity activity;

    AddressClickListener(AddEnquiryCableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        activity.showAddressPicker();
    }
}
