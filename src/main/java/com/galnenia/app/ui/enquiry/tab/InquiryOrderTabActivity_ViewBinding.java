/*
 * Connects the activity's tab strip and pager fields to the views with ids tablayout and viewpager
 * in the given layout, and clears them again on unbind.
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

public class InquiryOrderTabActivity_ViewBinding implements Unbinder {
  private InquiryOrderTabActivity target;

  @UiThread
  public InquiryOrderTabActivity_ViewBinding(InquiryOrderTabActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type, and names the field
    // in its message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CanScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryOrderTabActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
