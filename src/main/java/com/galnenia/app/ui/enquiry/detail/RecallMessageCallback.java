/*
 * Handles the result of recalling a chat message. One specific code shows a toast, code 0
 * refreshes the message in the chat adapter, and any other code is ignored.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.jpush.im.api.BasicCallback;

class RecallMessageCallback extends BasicCallback {
  final RecallMenuListener presenterHolder;

  RecallMessageCallback(RecallMenuListener listener) {
    this.presenterHolder = listener;
  }

  @Override
  public void gotResult(int responseCode, String responseMessage) {
    // 855001: the message is too old to be recalled
    if (responseCode == 855001) {
      JMMIAgent.showToast(Toast.makeText(this.presenterHolder.holder.activity, "发送时间过长，不能撤回", Toast.LENGTH_SHORT));
    } else {
      // The adapter updates the same message object that the menu listener holds.
      if (responseCode == 0) {
        this.presenterHolder.holder.activity.chatAdapter.updateMessage(this.presenterHolder.message);
      }
    }
  }
}
