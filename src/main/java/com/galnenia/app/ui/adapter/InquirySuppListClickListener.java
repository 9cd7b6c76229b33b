/*
 * Row click handler for InquirySuppListAdapter. After reporting the click to JMMIAgent, it opens
 * InquirySuppOrderDetailActivity with the row's id as the inquiryId extra, launched through
 * ActivityLauncher with the adapter's field a.
 */
package com.galnenia.app.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.ui.enquiry.tab.supp.detail.InquirySuppOrderDetailActivity;

class InquirySuppListClickListener implements View.OnClickListener {
    final String inquiryId;
    final InquirySuppListAdapter adapter;

    InquirySuppListClickListener(InquirySuppListAdapter adapter, String inquiryId) {
        this.adapter = adapter;
        this.inquiryId = inquiryId;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        Intent intent = new Intent();
        intent.putExtra("inquiryId", this.inquiryId);
        com.galnenia.app.ui.navigation.ActivityLauncher.startActivity(this.adapter.a, InquirySuppOrderDetailActivity.class, intent, false, -1);
    }
}
