/*
 * Long-press handler of the chat list: it picks the menu by the message's direction and status,
 * shows it through JMMIAgent.showDialog, and gives the chosen menu listener this object and the
 * message.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;

import com.galnenia.app.jpush.adapter.ChatListAdapter;
import com.galnenia.app.jpush.view.ListMenuDialog;

import java.util.Arrays;

/**
 * A long press on a message opens its menu: 复制, 转发, 删除, and for a message this user sent, 撤回
 * before 删除.
 */
class MessageLongClickListener implements ChatListAdapter.AdapterListener {
  final InquiryOrderDetailActivity activity;

  MessageLongClickListener(InquiryOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMessageLongClick(Message message, View view) {
    ListMenuDialog dialog;
    // Both tests must pass, so a sent message that is still sending or has failed gets the plain
    // three-item menu. With direction send and status send_success, 撤回 lands at position 2, which
    // RecallMenuListener checks.
    if (message.getDirect() == MessageDirect.send && message.getStatus() == MessageStatus.send_success) {
      dialog = new ListMenuDialog(this.activity, Arrays.asList("复制", "转发", "撤回", "删除"),
          new RecallMenuListener(this, message));
    } else {
      dialog = new ListMenuDialog(this.activity, Arrays.asList("复制", "转发", "删除"),
          new MessageMenuListener(this, message));
    }
    JMMIAgent.showDialog(dialog);
  }
}
