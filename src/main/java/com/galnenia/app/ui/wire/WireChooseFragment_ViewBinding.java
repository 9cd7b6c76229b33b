/*
 * Connects WireChooseFragment's view fields to views found in source, and clears them again. The
 * constructor looks up each id with ButterKnife's findRequiredViewAsType, which throws when a view
 * is missing or has another type. unbind nulls the same six fields and then the target reference.
 * It can run only once: a second call finds target null and throws IllegalStateException.
 */
package com.galnenia.app.ui.wire;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.custom.HorizontalListView;
import com.galnenia.app.utils.loading.LoadingTip;

public class WireChooseFragment_ViewBinding implements Unbinder {
  private WireChooseFragment target;

  @UiThread
  public WireChooseFragment_ViewBinding(WireChooseFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception message when the lookup fails.
    target.tv_title_toolbar_fragment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar_fragment, "field 'tv_title_toolbar_fragment'", TextView.class);
    target.tv_right_toolbar_fragment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_right_toolbar_fragment, "field 'tv_right_toolbar_fragment'", TextView.class);
    target.ll_fragment_container = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_fragment_container, "field 'll_fragment_container'", LinearLayout.class);
    target.horizontal_listView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.horizontal_listView, "field 'horizontal_listView'", HorizontalListView.class);
    target.irc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.loadedTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WireChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call stops at the check above.
    this.target = null;

    target.tv_title_toolbar_fragment = null;
    target.tv_right_toolbar_fragment = null;
    target.ll_fragment_container = null;
    target.horizontal_listView = null;
    target.irc = null;
    target.loadedTip = null;
  }
}
