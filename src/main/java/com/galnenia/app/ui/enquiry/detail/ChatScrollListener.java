/*
 * Collapses the chat input keyboard bar as soon as the user starts dragging the message list. Only
 * the touch-scroll state triggers this, so a fling or idle state alone leaves the bar as it is.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.widget.AbsListView;

class ChatScrollListener implements AbsListView.OnScrollListener {
  final InquiryOrderDetailActivity activity;

  ChatScrollListener(InquiryOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
      this.activity.ekBar.collapse();
    }
  }
}
