/*
 * A ButterKnife binding that looks up the tabWidget view when constructed and assigns it to the
 * activity. unbind clears the reference and may be called only once.
 */
package com.galnenia.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.app.R;
import com.galnenia.app.custom.CustomBottomTabWidget;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View view) {
    this.activity = activity;
    activity.tabWidget = Utils.findRequiredViewAsType(view, R.id.tabWidget, "field 'tabWidget'", CustomBottomTabWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity activity = this.activity;
    // A second unbind fails here because the activity reference was cleared on the first call.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.tabWidget = null;
  }
}
