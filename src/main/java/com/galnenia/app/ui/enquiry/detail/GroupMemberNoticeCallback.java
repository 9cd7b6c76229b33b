/*
 * Builds local notice messages for chat-room admin changes once the affected users' info has been
 * fetched. For each user it creates content through the supplied constructor, marks it as an event
 * notification, sets a "msg" extra naming the user and the change, and wraps it in a message of
 * the activity's conversation. The collected messages are then appended to the chat adapter in one
 * batch.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.ChatRoomNotificationEvent;
import cn.jpush.im.android.api.model.UserInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

class GroupMemberNoticeCallback extends GetUserInfoListCallback {
  final InquiryOrderDetailActivity activity;
  final Constructor constructor;
  final ChatRoomNotificationEvent event;
  final List members;

  GroupMemberNoticeCallback(InquiryOrderDetailActivity activity, Constructor constructor, ChatRoomNotificationEvent event, List members) {
    this.activity = activity;
    this.constructor = constructor;
    this.event = event;
    this.members = members;
  }

  @Override
  public void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfoList) {
    // On a non-zero response code, no message is built or added.
    if (responseCode == 0) {
      for (UserInfo userInfo : userInfoList) {
        try {
          MessageContent content = (EventNotificationContent)this.constructor.newInstance();
          // the content type is only settable through the superclass' private field
          Field contentTypeField = content.getClass().getSuperclass().getDeclaredField("contentType");
          contentTypeField.setAccessible(true);
          contentTypeField.set(content, ContentType.eventNotification);
          // The current user is named by a fixed word in place of a name, and other users by their
          // nickname, or by their username when the nickname is empty. Any event type other than
          // add_chatroom_admin is worded as a removal.
          content.setStringExtra("msg",
              (userInfo.getUserID() == JMessageClient.getMyInfo().getUserID() ? "你"
                  : TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getUserName() : userInfo.getNickname())
                  + (this.event.getType() == ChatRoomNotificationEvent.Type.add_chatroom_admin ?
                  "被设置成管理员":"被取消管理员"));
          if (this.activity.conversation != null) {
            this.members.add(this.activity.conversation.createSendMessage(content));
          }
        }
        catch (Exception e) {
          // A failure for one user is only logged, so the remaining users are still processed.
          e.printStackTrace();
        }
      }
      // The adapter is only touched when the list holds at least one message, which includes any
      // messages already in members when the callback was built.
      if (this.members.size() > 0) {
        this.activity.chatAdapter.addMessages(this.members);
      }
    }
  }
}
