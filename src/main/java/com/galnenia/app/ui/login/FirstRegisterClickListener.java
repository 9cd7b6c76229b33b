/*
 * Forwards debounced clicks on btn_first_register to LoginActivity.onViewClicked, whose matching
 * case opens RegisterActivity; the binding reference is only stored.
 */
package com.galnenia.app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FirstRegisterClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  FirstRegisterClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onViewClicked(v);
  }
}
