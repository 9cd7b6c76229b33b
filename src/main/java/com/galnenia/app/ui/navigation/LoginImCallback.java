package com.galnenia.app.ui.navigation;

import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.galnenia.app.util.SpUtil;

/**
 * Receives the JMessage login result. It logs the current user's app key and user name, each null
 * when getMyInfo() returns null. On result code 0 it stores the username and password it was built
 * with under jpush_username and jpush_password. Any other code logs only the message and the code,
 * and stores nothing.
 */
final class LoginImCallback extends BasicCallback {
    final String username;
    final String password;

    LoginImCallback(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public void gotResult(int resultCode, String resultMessage) {
        String appKey = JMessageClient.getMyInfo() == null ? null : JMessageClient.getMyInfo().getAppKey();
        String userName = JMessageClient.getMyInfo() == null ? null : JMessageClient.getMyInfo().getUserName();
        Log.i("jpush", "appkey =" + appKey);
        Log.i("jpush", "username =" + userName);
        String loginResult = "";
        if (resultCode == 0) {
            SpUtil.put("jpush_username", username);
            SpUtil.put("jpush_password", password);
            loginResult = "登陆IM成功";

        } else {
            Log.i("jpush", "错误：" + resultMessage + "极光错误返回码：" + resultCode);
            loginResult = "登陆IM失败";

        }
        Log.i("jpush", loginResult);
    }
}
