/*
 * Hands the list's drop-down gesture to the activity's mHandler as an empty message, so the
 * loading itself runs in that handler, not here.
 */
package com.galnenia.app.ui.enquiry.detail;

import com.galnenia.app.jpush.view.listview.DropDownListView;

/**
 * Pulling the chat list down asks the screen's handler to load the previous page of messages.
 */
class ChatDropDownListener implements DropDownListView.OnDropDownListener {
  final InquiryOrderDetailActivity activity;

  ChatDropDownListener(InquiryOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDropDown() {
    this.activity.mHandler.sendEmptyMessage(4131);
  }
}
