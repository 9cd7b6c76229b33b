/*
 * Forwards debounced clicks from the tv_account_password_login view to
 * LoginActivity.onViewClicked, which switches on the view id and here returns the screen to
 * password mode; the binding reference is only stored.
 */
package com.galnenia.app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountPasswordClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  AccountPasswordClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onViewClicked(v);
  }
}
