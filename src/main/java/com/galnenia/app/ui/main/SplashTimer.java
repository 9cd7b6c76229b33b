/*
 * Countdown whose finish opens the next screen based on the user type recorded by
 * SplashActivity.autoLogin: "1" opens the supplier order tabs, and anything else opens
 * MainActivity.
 */
package com.galnenia.app.ui.main;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.ui.enquiry.tab.InquirySuppOrderTabActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;

class SplashTimer extends CountDownTimer {
    final SplashActivity activity;

    SplashTimer(SplashActivity splashactivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        // Keeps the activity so onFinish can read userType and launch from it.
        activity = splashactivity;
    }

    /**
     * 倒计时中
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    /**
     * 倒计时完成
     */
    @Override
    public void onFinish() {
        // The value is compared as a string: "1" opens the supplier tabs, while "0", "" or any
        // other value opens MainActivity.
        if (!TextUtils.isEmpty(activity.userType) && activity.userType.equals("1")) {
            //供应商
            ActivityLauncher.startActivity(activity, InquirySuppOrderTabActivity.class, null, false, -1);
        } else {
            //采购商
            ActivityLauncher.startActivity(activity, MainActivity.class, null, false, -1);
        }
    }
}
