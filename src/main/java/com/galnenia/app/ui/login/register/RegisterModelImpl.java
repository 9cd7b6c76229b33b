/*
 * Builds parameter maps for the registration screen and sends them through HttpUtil to three login
 * endpoints, each call carrying a tag and a callback built around this model, which holds the
 * listener from setListener.
 */
package com.galnenia.app.ui.login.register;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterModelImpl implements RegisterModel {
    /**
     * 数据请求监听
     */
    Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 获取短信验证码
     *
     * @param phoneNumber 电话号
     */
    public void requestSmsCode(String phoneNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("tel", phoneNumber);
        // The same "orgins" value is added to the SMS and register requests but not to the user
        // check.
        map.put("orgins", String.valueOf(1));
        HttpUtil.get(0, AppConfig.baseUrl + "v1/login/sendRegisterSMS",
                map, "LOGIN_SEND_REGISTER_SMS", new SendSmsCallback(this));
    }

    public void requestRegister(String telPhone, String code, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("tel", telPhone);
        map.put("smscode", code);
        map.put("password", password);
        map.put("orgins", String.valueOf(1));
        // Unlike the other two requests, registration is sent by POST, carrying phone, SMS code
        // and password together.
        HttpUtil.post(0, AppConfig.baseUrl + "v1/login/userRegister", map,
                "LOGIN_USER_REGISTER", new UserRegisterCallback(this));

    }

    public void requestUserCheck(String telPhone) {
        Map<String, String> map = new HashMap<>();
        map.put("tel", telPhone);
        HttpUtil.get(0, AppConfig.baseUrl + "v1/login/userCheck", map,
                "LOGIN_USERCHECK", new UserCheckCallback(this));
    }


}
