/*
 * Connects the fragment's irc and loadedTip fields to the views with matching ids in the fragment
 * layout, and clears both on unbind.
 */
package com.galnenia.app.ui.enquiry.tab.iq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.utils.loading.LoadingTip;

public class InquiryOrderTabFragment_ViewBinding implements Unbinder {
  private InquiryOrderTabFragment target;

  @UiThread
  public InquiryOrderTabFragment_ViewBinding(InquiryOrderTabFragment target, View source) {
    this.target = target;

    // Throws if either view is missing or has another type, and names the field in the message.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryOrderTabFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
    target.loadedTip = null;
  }
}
