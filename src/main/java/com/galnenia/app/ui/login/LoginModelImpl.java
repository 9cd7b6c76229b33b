/*
 * Builds the request parameters for the login screen's four HTTP calls and sends them through
 * HttpUtil. Each response goes to a callback object that holds this model and reports through its
 * view field when the reply arrives. setView must therefore be called before any request, as
 * LoginPresenter does each time.
 */
package com.galnenia.app.ui.login;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginModelImpl implements LoginModel {
	/**
	 * Read by the response callbacks rather than here; it stays null until setView is called.
	 */
	LoginCallback view;

	public void setView(LoginCallback view) {
		this.view = view;
	}

	public void sendLoginSms(String tel) {
		Map<String, String> params = new HashMap<>();
		params.put("tel", tel);
		// Every request except checkUser also sends orgins, fixed at 1.
		params.put("orgins", String.valueOf(1));
		HttpUtil.get(0, AppConfig.baseUrl + "v1/login/sendLoginSMS", params,
				"LOGIN_SEND_LOGIN_SMS", new BaseResultCallback(this));
	}

	public void loginWithPassword(String tel, String ps) {
		Map<String, String> params = new HashMap<>();
		params.put("tel", tel);
		params.put("password", ps);
		params.put("orgins", String.valueOf(1));
		HttpUtil.post(0, AppConfig.baseUrl + "v1/login/loginwithPassword", params,
				"CACHE_LOGIN_WITH_PASSWORD", new LoginResultCallback(this));
	}

	public void checkUser(String tel) {
		Map<String, String> params = new HashMap<>();
		params.put("tel", tel);
		HttpUtil.get(0, AppConfig.baseUrl + "v1/login/userCheck", params,
				"LOGIN_USERCHECK", new UserCheckCallback(this));
	}

	public void loginWithSmsCode(String tel, String code) {
		Map<String, String> params = new HashMap<>();
		params.put("tel", tel);
		params.put("smscode", code);
		params.put("orgins", String.valueOf(1));
		HttpUtil.post(0, AppConfig.baseUrl + "v1/login/userlogin", params,
				"LOGIN_LOGIN_USERLOGIN", new LoginDataCallback(this));
	}
}
