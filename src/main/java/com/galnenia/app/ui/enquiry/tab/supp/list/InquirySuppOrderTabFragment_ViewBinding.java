/*
 * Assigns the fragment's list and loading tip fields from the views with matching ids in the given
 * source view, and clears them again on unbind. findRequiredViewAsType fails when a view is
 * missing or has another type, so the layout must contain both ids.
 */
package com.galnenia.app.ui.enquiry.tab.supp.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.utils.loading.LoadingTip;

public class InquirySuppOrderTabFragment_ViewBinding implements Unbinder {
  private InquirySuppOrderTabFragment target;

  @UiThread
  public InquirySuppOrderTabFragment_ViewBinding(InquirySuppOrderTabFragment target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquirySuppOrderTabFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.irc = null;
    target.loadedTip = null;
  }
}
