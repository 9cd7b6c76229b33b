/*
 * Binds the activity's tab layout and view pager fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.galnenia.app.ui.wire.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnenia.app.R;
import com.galnenia.app.custom.CanScrollViewPager;

public class WireOrderTabActivity_ViewBinding implements Unbinder {
  private WireOrderTabActivity target;

  @UiThread
  public WireOrderTabActivity_ViewBinding(WireOrderTabActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain both views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CanScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WireOrderTabActivity target = this.target;
    // A second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
