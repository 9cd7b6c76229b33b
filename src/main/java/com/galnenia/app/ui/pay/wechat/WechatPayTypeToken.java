/*
 * Gives Gson the WechatPayBean.DataBean type through a TypeToken subclass, so that
 * WechatPayTask.doInBackground can parse the prepay JSON.
 */
package com.galnenia.app.ui.pay.wechat;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.WechatPayBean;

class WechatPayTypeToken extends TypeToken<WechatPayBean.DataBean> {
	
	final WechatPayTask task;
	WechatPayTypeToken(WechatPayTask task)
	{
		super();
		this.task = task;
	}
}
