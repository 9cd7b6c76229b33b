/*
 * Butter Knife view binding for the inquiry order detail activity. The constructor looks up the
 * chat list and the emoticon keyboard bar in the given view and stores them in the activity's
 * fields, and unbind clears them again.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.app.R;
import com.galnenia.app.jpush.utils.keyboard.XhsEmoticonsKeyBoard;
import com.galnenia.app.jpush.view.listview.DropDownListView;

public class InquiryOrderDetailActivity_ViewBinding implements Unbinder{
  private InquiryOrderDetailActivity activity;

  @UiThread
  public InquiryOrderDetailActivity_ViewBinding(InquiryOrderDetailActivity activity, View view) {
    this.activity = activity;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    activity.lvChat = Utils.findRequiredViewAsType(view, R.id.lv_chat, "field 'lvChat'", DropDownListView.class);
    activity.ekBar = Utils.findRequiredViewAsType(view, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryOrderDetailActivity target = this.activity;
    if (target == null) {
      // unbind may run only once, because a second call finds activity null and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    target.lvChat = null;
    target.ekBar = null;
  }
}
