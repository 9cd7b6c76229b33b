/*
 * Drives the send-code label during the SMS countdown. Each tick writes the remaining whole
 * seconds and keeps the label disabled through LoginHelper.updateSendCodeButton, and onFinish
 * re-enables it through the same method.
 */
package com.galnenia.app.ui.login;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

final class CodeCountDownTimer extends CountDownTimer {

  final TextView countdownView;

  final EditText codeInput;

  final Context context;

  CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView countdownView,
      EditText codeInput, Context context) {
    super(millisInFuture, countDownInterval);
    this.countdownView = countdownView;
    this.codeInput = codeInput;
    this.context = context;
  }

  @Override
  public void onFinish() {
    LoginHelper.updateSendCodeButton(true, codeInput, countdownView, context);
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division truncates, so 59999 ms left shows as 59s.
    countdownView.setText(String.format("%ss", millisUntilFinished / 1000));
    LoginHelper.updateSendCodeButton(false, codeInput, countdownView, context);
  }
}
