/*
 * Menu listener for a message this user sent: it reaches the activity through holder and handles
 * only recall itself.
 */
package com.galnenia.app.ui.enquiry.detail;

import cn.jpush.im.android.api.model.Message;

import com.galnenia.app.jpush.view.ListMenuDialog;

/**
 * The menu of a message this user sent: position 2 recalls it, the others copy, forward or delete
 * as for any message.
 */
class RecallMenuListener implements ListMenuDialog.OnMenuItemClickListener {
  final MessageLongClickListener holder;
  final Message message;

  RecallMenuListener(MessageLongClickListener holder, Message message) {
    this.holder = holder;
    this.message = message;
  }

  @Override
  public void onItemClick(String item, int position) {
    if (position == 2) {
      this.holder.activity.conversation.retractMessage(this.message, new RecallMessageCallback(this));
    } else {
      // Other items are forwarded with their original position, so 删除 arrives as 3 although it
      // sits at 2 in the three-item menu.
      new MessageMenuListener(this.holder, this.message).onItemClick(item, position);
    }
  }

  @Override
  public void dismiss() {}
}
