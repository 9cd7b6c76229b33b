/*
 * Handles the user-check reply for ForgetPasswordModelImpl and reports through the model's
 * callback field. Code 0 calls onUserChecked, and any other code passes on the server msg. A null
 * parse result or no network gives a fixed message, and a transport error goes to onError.
 */
package com.galnenia.app.ui.login.forget;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class ForgetUserCheckCallback implements HttpCallback {
	/**
	 * Holds the ForgetPasswordModelImpl; its callback field is read on each reply.
	 */
	final ForgetPasswordModelImpl presenter;

	ForgetUserCheckCallback(ForgetPasswordModelImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onStart(Request<String, ? extends Request> request) {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onError(Response<String> response) {
		presenter.callback.onError(response.message());
	}

	@Override
	public void onSuccess(Response<String> response, int flag) {
		BaseBean bean = new Gson().fromJson(response.body(),
				new BaseBeanTypeToken(this).getType());
		// Gson returns null for an empty body, which takes the fixed-text branch.
		if (bean != null) {
			if (bean.getCode() == 0) {
				presenter.callback.onUserChecked();
			} else {
				presenter.callback.onMessage(bean.getMsg());
			}
		}else {
			presenter.callback.onMessage("数据为空");
		}
	}

	@Override
	public void onNoNetwork() {
		presenter.callback.onMessage("网络异常");
	}
}
