/*
 * Binds the activity's list field and loading-tip field to views in the given layout, and clears
 * them again on unbind. findRequiredViewAsType throws if an id is missing or the view has the
 * wrong type, so the layout must contain both views.
 */
package com.galnenia.app.ui.home.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.utils.loading.LoadingTip;

public class AlarmArticleActivity_ViewBinding implements Unbinder {
  private AlarmArticleActivity target;

  @UiThread
  public AlarmArticleActivity_ViewBinding(AlarmArticleActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmArticleActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadedTip = null;
  }
}
