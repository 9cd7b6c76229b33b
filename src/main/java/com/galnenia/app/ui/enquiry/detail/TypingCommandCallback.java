/*
 * Result handler for the typing notice sent from InquiryOrderDetailActivity; it reads the activity
 * only for targetId in the log line.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.util.Log;

import cn.jpush.im.api.BasicCallback;

/**
 * The result of sending the typing notice. A notice that could not be sent only goes to the log.
 */
class TypingCommandCallback extends BasicCallback {
  final InquiryOrderDetailActivity activity;

  TypingCommandCallback(InquiryOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void gotResult(int responseCode, String responseMessage) {
    // Zero means success and passes silently; failures are neither retried nor shown to the user.
    if (responseCode != 0) {
      Log.w("InquiryOrderDetail", "typing notice to " + this.activity.targetId + " not sent: "
          + responseCode + " " + responseMessage);
    }
  }
}
