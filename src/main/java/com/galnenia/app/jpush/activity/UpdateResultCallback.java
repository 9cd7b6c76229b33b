/*
 * Reports the outcome of an update started from UpdateActivity: on success the date given at
 * construction is formatted into the activity's date view, and a success or failure toast is shown
 * either way.
 */
package com.galnenia.app.jpush.activity;

import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.jpush.im.api.BasicCallback;

import java.util.Date;

class UpdateResultCallback extends BasicCallback {
private final UpdateActivity parent;
private final Date date;

UpdateResultCallback(UpdateActivity parent, Date date) {
    this.parent = parent;
    this.date = date;
}

@Override
public void gotResult(int status, String desc) {
    String text;
    if (status == 0) {
        text = "更新成功";
        String formattedDate = parent.activity.formatDate(date);
        parent.activity.dateView.setText(formattedDate);
    } else {
        text = "更新失败";
    }
    JMMIAgent.showToast(Toast.makeText(parent.activity, text,
            Toast.LENGTH_SHORT));
}
}
