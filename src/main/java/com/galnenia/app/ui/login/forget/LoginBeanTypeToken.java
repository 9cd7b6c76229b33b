/*
 * Captures LoginBean as the generic type that ResetPasswordCallback hands to Gson, so getData can
 * return the parsed list.
 */
package com.galnenia.app.ui.login.forget;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.LoginBean;

class LoginBeanTypeToken extends TypeToken<LoginBean> {

	final ResetPasswordCallback callback;

	LoginBeanTypeToken(ResetPasswordCallback callback) {
		this.callback = callback;
	}
}
