/*
 * Runnable that sets the chat list's selection through lvChat, which must already be bound when
 * the task runs.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.widget.ListView;

class ScrollToBottomTask implements Runnable {
  final InquiryOrderDetailActivity activity;

  ScrollToBottomTask(InquiryOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ListView lvChat = this.activity.lvChat;
    lvChat.setSelection(lvChat.getBottom());
  }
}
