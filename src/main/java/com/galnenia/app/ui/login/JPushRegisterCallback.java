/*
 * Receives the result of the JMessageClient.register call that LoginHelper.navigateAfterLogin
 * makes for a RegisterActivity caller, keeping the username and password the callback was built
 * with.
 */
package com.galnenia.app.ui.login;

import android.app.Activity;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.jpush.im.api.BasicCallback;

import com.galnenia.app.util.SpUtil;

final class JPushRegisterCallback extends BasicCallback {

  final String username;

  final String password;

  final Activity activity;

  JPushRegisterCallback(String username, String password, Activity activity) {
    this.username = username;
    this.password = password;
    this.activity = activity;
  }

  @Override
  public void gotResult(int responseCode, String responseMessage) {
    // Code 0 means success, so the pair is saved under fixed SpUtil keys; any other code is shown
    // in a toast and nothing is saved.
    if (responseCode == 0) {
      //注册成功后保存jpush的账号和密码
      SpUtil.put("jpush_username",username);
      SpUtil.put("jpush_password",password);
    } else {
      JMMIAgent.showToast(Toast.makeText(activity, "错误码" + responseCode, Toast.LENGTH_SHORT));
    }
  }
}
