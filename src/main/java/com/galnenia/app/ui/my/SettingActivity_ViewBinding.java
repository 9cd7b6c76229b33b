/*
 * Binds SettingActivity's logout button from a view tree and releases it again; each binding can
 * be unbound only once.
 */
package com.galnenia.app.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing from source or the view is not a Button;
    // no listener is set here.
    target.btn_out_login = Utils.findRequiredViewAsType(source, R.id.btn_out_login, "field 'btn_out_login'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_out_login = null;
  }
}
