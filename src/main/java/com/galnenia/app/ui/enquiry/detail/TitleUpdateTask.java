/*
 * Runnable that sets the chat title from the "message" string inside the "content" object of a
 * JSON event. When that string is empty, it falls back to the conversation's own title.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class TitleUpdateTask implements Runnable {
  final InquiryOrderDetailActivity activity;
  final String json;

  TitleUpdateTask(InquiryOrderDetailActivity activity, String json) {
    this.activity = activity;
    this.json = json;
  }

  @Override
  public void run() {
    try {
      String message = new JSONObject(this.json).getJSONObject("content").getString(
          "message");
      if (TextUtils.isEmpty(message)) {
        this.activity.chatView.setTitle(this.activity.conversation.getTitle());
      } else {
        this.activity.chatView.setTitle(message);
      }
    } catch (JSONException e) {
      // Malformed JSON or a missing key only logs the error and leaves the title unchanged.
      e.printStackTrace();
    }
  }
}
