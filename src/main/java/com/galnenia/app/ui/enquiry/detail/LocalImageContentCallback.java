/*
 * Receives the asynchronous result of building image content and either reports the failure or
 * adds the message to the activity's chat.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.jpush.im.android.api.content.ImageContent;

/**
 * A picture picked from storage, made into image content: it becomes a message of the conversation, which the chat
 * list shows and sends.
 */
class LocalImageContentCallback extends ImageContent.CreateImageContentCallback {
  final InquiryOrderDetailActivity activity;

  LocalImageContentCallback(InquiryOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void gotResult(int responseCode, String responseMessage, ImageContent imageContent) {
    // Any nonzero code is a failure: the toast shows the SDK's message after a fixed prefix, and
    // nothing is appended.
    if (responseCode != 0) {
      JMMIAgent.showToast(Toast.makeText(this.activity, "图片发送失败：" + responseMessage, Toast.LENGTH_SHORT));
      return;
    }
    this.activity.appendMessage(this.activity.conversation.createSendMessage(imageContent));
  }
}
