/*
 * Subclassing TypeToken captures BaseBean as the type that ForgetUserCheckCallback passes to Gson;
 * the stored callback plays no part in getType.
 */
package com.galnenia.app.ui.login.forget;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class BaseBeanTypeToken extends TypeToken<BaseBean> {

	final ForgetUserCheckCallback callback;

	BaseBeanTypeToken(ForgetUserCheckCallback callback) {
		this.callback = callback;
	}
}
