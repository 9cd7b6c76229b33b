package com.galnenia.app.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.ui.enquiry.detail.InquiryOrderDetailActivity;

/**
 * Opens the inquiry order detail screen for one row.
 */
class InquiryDetailClickListener implements View.OnClickListener {
    final String inquiryId;
    final String targetPrefix;
    final String targetSuffix;
    final InquiryDetailsAdapter adapter;

    InquiryDetailClickListener(InquiryDetailsAdapter adapter, String inquiryId, String targetPrefix, String targetSuffix) {
        this.adapter = adapter;
        this.inquiryId = inquiryId;
        this.targetPrefix = targetPrefix;
        this.targetSuffix = targetSuffix;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        Intent intent = new Intent();
        intent.putExtra("inquiryId", this.inquiryId);
        // The target id is the prefix followed by the suffix, e.g. "abc" and "123" give "abc123".
        intent.putExtra("targetId", this.targetPrefix + this.targetSuffix);
        intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
        intent.putExtra("conv_title", "\u7535\u7f06\u8be2\u4ef7");
        com.galnenia.app.ui.navigation.ActivityLauncher.startActivity(this.adapter.a, InquiryOrderDetailActivity.class, intent, false, -1);
    }
}
