/*
 * Runnable that adds a newly received one-to-one message to the open chat. It does so only when
 * the activity shows a single chat whose target username and app key both match the message's
 * target user. Messages of any other conversation type are ignored.
 */
package com.galnenia.app.ui.enquiry.detail;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

class IncomingMessageTask implements Runnable {
  final InquiryOrderDetailActivity activity;
  final Message message;

  IncomingMessageTask(InquiryOrderDetailActivity activity,
      Message message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run() {
    if (this.message.getTargetType() == ConversationType.single) {
      UserInfo targetInfo = (UserInfo)this.message.getTargetInfo();
      String userName = targetInfo.getUserName();
      String appKey = targetInfo.getAppKey();
      if ((this.activity.isSingle) && (userName.equals(this.activity.targetId)) && (appKey.equals(this.activity.targetAppKey))) {
        Message lastMessage = this.activity.chatAdapter.getLastMessage();
        // If the message is already the adapter's last one, the list is only redrawn, so the same
        // message is not added twice.
        if ((lastMessage != null) && (this.message.getId() == lastMessage.getId())) {
          this.activity.chatAdapter.notifyDataSetChanged();
        } else {
          this.activity.chatAdapter.addMessageToList(this.message);
        }
      }
    }
  }
}
