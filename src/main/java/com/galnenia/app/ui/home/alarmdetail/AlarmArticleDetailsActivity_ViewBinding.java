/*
 * Binds the detail activity's WebView field to the layout view and clears it on unbind.
 * findRequiredViewAsType throws if the webView id is missing or is not a WebView.
 */
package com.galnenia.app.ui.home.alarmdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.app.R;

public class AlarmArticleDetailsActivity_ViewBinding implements Unbinder {
  private AlarmArticleDetailsActivity target;

  @UiThread
  public AlarmArticleDetailsActivity_ViewBinding(AlarmArticleDetailsActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmArticleDetailsActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
