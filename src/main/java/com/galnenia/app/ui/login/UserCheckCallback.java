/*
 * Handles the user-check reply for LoginModelImpl. The body is parsed as a BaseBean and the result
 * goes to the model's current view: onFinish for code 0, and onMessage with the server msg for any
 * other code. Transport errors go to onError, and a missing network gives onMessage with a fixed
 * text.
 */
package com.galnenia.app.ui.login;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class UserCheckCallback implements HttpCallback {

	final LoginModelImpl model;

	UserCheckCallback(LoginModelImpl model) {
		this.model = model;
	}

	@Override
	public void onStart(Request<String, ? extends Request> request) {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onError(Response<String> response) {
		model.view.onError(response.message());
	}

	@Override
	public void onSuccess(Response<String> response, int flag) {
		BaseBean bean = new Gson().fromJson(response.body(),
				new BaseDataTypeToken(this).getType());
		// Gson returns null for an empty body, which lands in the fixed-message branch.
		if (bean != null) {
			if (bean.getCode() == 0) {
				model.view.onFinish();
			} else {
				model.view.onMessage(bean.getMsg());
			}
		}else {
			model.view.onMessage("数据为空");
		}
	}

	@Override
	public void onNoNetwork() {
		model.view.onMessage("网络异常");
	}
}
