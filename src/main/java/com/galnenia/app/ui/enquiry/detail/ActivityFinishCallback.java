/*
 * IM callback that, whatever the response code, finishes the chat detail activity and then passes
 * it to the activity's static result handler.
 */
package com.galnenia.app.ui.enquiry.detail;

import cn.jpush.im.api.BasicCallback;

class ActivityFinishCallback extends BasicCallback {
  final InquiryOrderDetailActivity activity;

  ActivityFinishCallback(InquiryOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void gotResult(int responseCode, String responseMessage) {
    this.activity.finish();
    InquiryOrderDetailActivity.handleResult(this.activity);
  }
}
