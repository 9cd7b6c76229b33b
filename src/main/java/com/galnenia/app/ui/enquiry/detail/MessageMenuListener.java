/*
 * Acts on a chat message's long-press menu by position: 0 copies, 1 forwards and any other
 * position deletes. Copy puts a text message's content on the clipboard and shows a toast, or
 * shows a different toast for non-text content. Forward replaces the shared selected-message cache
 * with this one message before opening the forward screen. Delete removes the message from the
 * conversation and then from the adapter, so the list updates.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import com.galnenia.app.jpush.activity.MessageForwardActivity;
import com.galnenia.app.jpush.common.ChatCache;
import com.galnenia.app.jpush.view.ListMenuDialog;

class MessageMenuListener implements ListMenuDialog.OnMenuItemClickListener {
  final MessageLongClickListener holder;
  final Message message;

  MessageMenuListener(MessageLongClickListener holder, Message message) {
    this.holder = holder;
    this.message = message;
  }

  @Override
  public void onItemClick(String item, int position) {
    if (position == 0) {
      String str;
      InquiryOrderDetailActivity toastActivity;
      if (this.message.getContentType() == ContentType.text) {
        str = ((TextContent) this.message.getContent()).getText();
        // On API levels above 11, the text is set as a plain-text ClipData on the clipboard.
        if (Build.VERSION.SDK_INT > 11) {
          ((ClipboardManager) this.holder.activity.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Simple text", str));
        } else {
          android.text.ClipboardManager legacyClipboard = (android.text.ClipboardManager)this.holder.activity.activity.getSystemService(Context.CLIPBOARD_SERVICE);
          if (legacyClipboard.hasText()) {
            legacyClipboard.getText();
          }
        }

        // Both branches set the toast's activity and text, so a single showToast call covers them.
        toastActivity = this.holder.activity;
        str = "已复制";
      }else {
        toastActivity = this.holder.activity;
        str = "只支持复制文字";
      }
      JMMIAgent.showToast(Toast.makeText(toastActivity, str, Toast.LENGTH_SHORT));
    } else if (position == 1) {
      Intent intent = new Intent(this.holder.activity, MessageForwardActivity.class);
      // Clearing the cache first keeps messages chosen earlier from being forwarded along with
      // this one.
      ChatCache.selectedMessages.clear();
      ChatCache.selectedMessages.add(this.message);
      this.holder.activity.startActivity(intent);
    } else {
      this.holder.activity.conversation.deleteMessage(this.message.getId());
      this.holder.activity.chatAdapter.removeMessage(this.message);
    }

  }

  @Override
  public void dismiss() {}
}
