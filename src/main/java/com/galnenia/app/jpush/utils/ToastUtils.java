/*
 * Shows a short toast of the given text through JMMIAgent.showToast, as the other screens here do.
 */
package com.galnenia.app.jpush.utils;

import android.content.Context;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

public class ToastUtils {

    public static void show(Context context, String text) {
        JMMIAgent.showToast(Toast.makeText(context, text, Toast.LENGTH_SHORT));
    }
}
