/*
 * Resets the activity's @mention state from the chat input; only afterTextChanged acts, and the
 * other two callbacks are empty.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clearing the chat input also drops the @mentions picked for the message being written.
 */
class ChatInputWatcher implements TextWatcher {
  final InquiryOrderDetailActivity activity;

  ChatInputWatcher(InquiryOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable s) {
    // Only an empty field resets; deleting part of the text, even an @name, leaves atAll,
    // hasAtMention and atUsers as they were.
    if (s.length() == 0) {
      this.activity.atAll = false;
      this.activity.hasAtMention = false;
      if (this.activity.atUsers != null) {
        this.activity.atUsers.clear();
      }
    }
  }
}
