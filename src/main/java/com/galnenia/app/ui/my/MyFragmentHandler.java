/*
 * Shows a message's String payload as a short toast on MyFragment's activity, then closes the
 * fragment's progress dialog if it is showing.
 */
package com.galnenia.app.ui.my;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class MyFragmentHandler extends Handler {
    final MyFragment fragment;
    MyFragmentHandler(MyFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a String or null, since any other type throws ClassCastException; null
        // or empty text skips only the toast.
        String result = (String) msg.obj;
        if (!TextUtils.isEmpty(result)) {
            JMMIAgent.showToast(Toast.makeText(fragment.getActivity(), result, Toast.LENGTH_SHORT));
        }
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()){
            fragment.progressDialog.dismiss();
        }
    }
}
