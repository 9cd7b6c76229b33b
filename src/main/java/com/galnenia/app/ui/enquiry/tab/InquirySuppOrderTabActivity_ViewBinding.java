/*
 * Connects the activity's tab strip and pager fields to the views with ids tablayout and
 * viewpager, and clears both on unbind.
 */
package com.galnenia.app.ui.enquiry.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnenia.app.R;
import com.galnenia.app.custom.CanScrollViewPager;

public class InquirySuppOrderTabActivity_ViewBinding implements Unbinder {
  private InquirySuppOrderTabActivity target;

  @UiThread
  public InquirySuppOrderTabActivity_ViewBinding(InquirySuppOrderTabActivity target, View source) {
    this.target = target;

    // Throws if either view is absent from the layout or is not of the requested type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CanScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquirySuppOrderTabActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
