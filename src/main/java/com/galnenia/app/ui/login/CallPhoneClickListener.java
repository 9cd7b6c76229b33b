/*
 * Forwards debounced clicks on tv_call_phone to LoginActivity.onViewClicked; its id switch has no
 * case for that view, so the click only refreshes the input snapshots.
 */
package com.galnenia.app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallPhoneClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  CallPhoneClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onViewClicked(v);
  }
}
