/*
 * Click listener for the code button. Butter Knife's debouncing base drops rapid repeat clicks,
 * and doClick passes the view to onViewClicked, which picks the action by view id.
 */
package com.galnenia.app.ui.login.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgCodeClickListener extends DebouncingOnClickListener {
  final ForgetPasswordActivity_ViewBinding binding;

  final ForgetPasswordActivity activity;

  MsgCodeClickListener(ForgetPasswordActivity_ViewBinding binding,
      ForgetPasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
