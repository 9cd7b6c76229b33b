/*
 * Click handler that reports the click to JMMIAgent and then shows a fixed notice with the
 * activity as context; it never switches between voice and text input.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.jpush.utils.ToastUtils;

/**
 * The voice key of the input bar. Voice messages are not offered yet, so it says so, like the
 * panel's call entries.
 */
class VoiceOrTextClickListener implements View.OnClickListener {
  final InquiryOrderDetailActivity activity;

  VoiceOrTextClickListener(InquiryOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    JMMIAgent.onClick(this, view);
    ToastUtils.show(this.activity, "该功能正在添加中");
  }
}
