/*
 * Captures BaseBean as the generic type that SendResetSmsCallback passes to Gson when it parses
 * the SMS reply.
 */
package com.galnenia.app.ui.login.forget;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class SendResetSmsTypeToken extends TypeToken<BaseBean> {

	final SendResetSmsCallback callback;

	SendResetSmsTypeToken(SendResetSmsCallback callback) {
		this.callback = callback;
	}
}
