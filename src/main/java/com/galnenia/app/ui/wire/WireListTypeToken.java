/*
 * Gives Gson the WireListBean type through a TypeToken subclass, so that WireListCallback can
 * parse goods-search responses.
 */
package com.galnenia.app.ui.wire;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.WireListBean;

class WireListTypeToken extends TypeToken<WireListBean> {
	final WireListCallback callback;

	WireListTypeToken(WireListCallback callback) {
		super();
		this.callback = callback;
	}
}
