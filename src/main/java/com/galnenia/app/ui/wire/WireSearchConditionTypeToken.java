/*
 * Gives Gson the full WireSearchConditionBean type through a TypeToken subclass, so that
 * WireSearchConditionCallback can parse condition responses.
 */
package com.galnenia.app.ui.wire;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.WireSearchConditionBean;

class WireSearchConditionTypeToken extends TypeToken<WireSearchConditionBean> {
	final WireSearchConditionCallback callback;

	WireSearchConditionTypeToken(WireSearchConditionCallback callback) {
		super();
		this.callback = callback;
	}
}
