/*
 * Butterknife binding that looks up the IRecyclerView for the activity's irc field and clears it
 * again on unbind.
 */
package com.galnenia.app.ui.wire.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;

public class WireLogisticsActivity_ViewBinding implements Unbinder {
  private WireLogisticsActivity target;

  @UiThread
  public WireLogisticsActivity_ViewBinding(WireLogisticsActivity target, View source) {
    this.target = target;

    // Fails if the layout lacks R.id.irc, and names field irc in the message.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WireLogisticsActivity target = this.target;
    // Target is nulled just below, so a second unbind throws here; each binding can be cleared
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
