/*
 * Click listener for the reset-finish button. The debouncing base ignores quick repeat taps, and
 * doClick forwards the view to onViewClicked, whose id switch starts the user check.
 */
package com.galnenia.app.ui.login.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetFinishClickListener extends DebouncingOnClickListener {
  final ForgetPasswordActivity_ViewBinding binding;

  final ForgetPasswordActivity activity;

  ResetFinishClickListener(ForgetPasswordActivity_ViewBinding binding,
      ForgetPasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
