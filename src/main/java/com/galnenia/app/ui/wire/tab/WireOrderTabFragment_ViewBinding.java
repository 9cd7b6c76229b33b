/*
 * Binds the fragment's container, recycler view and loading tip fields to views found by id in the
 * inflated layout, and unbind sets all three back to null.
 */
package com.galnenia.app.ui.wire.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.utils.loading.LoadingTip;

public class WireOrderTabFragment_ViewBinding implements Unbinder {
  private WireOrderTabFragment target;

  @UiThread
  public WireOrderTabFragment_ViewBinding(WireOrderTabFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, so the layout
    // must provide all three views.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WireOrderTabFragment target = this.target;
    // Unbinding twice throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
    target.loadedTip = null;
  }
}
