/*
 * Counts down the time left to pay and writes it into the activity's timer view once per interval.
 * The activity creates it with the remaining milliseconds and a 1000 ms interval.
 */
package com.galnenia.app.ui.wire.detail;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.galnenia.app.util.TimeUtil;

class OrderCountDownTimer extends CountDownTimer {

    final WireOrderDetailActivity activity;

    OrderCountDownTimer(WireOrderDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView countDownView = activity.tv_count_down_timer;
        // The view field becomes null once the view binding is unbound, so a tick after that skips
        // the update instead of failing.
        if (null != countDownView){
            countDownView.setText(TimeUtil.formatRemaining(millisUntilFinished));
        }
    }

    /**
     * Time is up: the order can no longer be paid.
     */
    @Override
    public void onFinish() {
        TextView countDownView = activity.tv_count_down_timer;
        if (null != countDownView){
            countDownView.setText(TimeUtil.formatRemaining(0L));
        }
    }
}
