/*
 * Sends the three forgot-password requests (reset SMS, user check and reset) through HttpUtil.
 * Each request has its own response handler, which reads this object's callback field when the
 * reply arrives. setCallback must therefore be called before any request.
 */
package com.galnenia.app.ui.login.forget;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordModelImpl implements ForgetPasswordModel {

    ForgetPasswordCallback callback;

    public void setCallback(ForgetPasswordCallback callback) {
        this.callback = callback;
    }

    public void sendResetSms(String tel) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("orgins", String.valueOf(1));
        HttpUtil.get(0, AppConfig.baseUrl + "v1/login/sendresetPswSMS",
                params, "LOGIN_SEND_RESET_PSW_SMS", new SendResetSmsCallback(this));
    }

    public void resetPassword(String tel, String smsCode, String password, String confirmPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("smscode", smsCode);
        params.put("password", password);
        // Both password values go to the server. Unlike sendResetSms, this request sends no orgins
        // entry.
        params.put("confirmPsw", confirmPwd);
        HttpUtil.post(0, AppConfig.baseUrl + "v1/login/resetPsw",
                params, "LOGIN_RESET_PSW", new ResetPasswordCallback(this));
    }

    public void checkUser(String tel) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        HttpUtil.get(0, AppConfig.baseUrl + "v1/login/userCheck", params,
                "LOGIN_USERCHECK", new ForgetUserCheckCallback(this));
    }
}
