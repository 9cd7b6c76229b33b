/*
 * Handles the reset reply by parsing the body as a LoginBean. Code 0 passes its data list to
 * onResetSuccess, and any other code passes the server msg to onMessage. A null parse result or no
 * network gives a fixed message, and transport errors go to onError with the response message.
 */
package com.galnenia.app.ui.login.forget;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.LoginBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class ResetPasswordCallback implements HttpCallback {
	final ForgetPasswordModelImpl presenter;

	ResetPasswordCallback(ForgetPasswordModelImpl presenter) {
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
		LoginBean bean = new Gson().fromJson(response.body(),
				new LoginBeanTypeToken(this).getType());
		if (bean != null) {
			if (bean.getCode() == 0) {
				// The data list may be null or empty; the activity checks for both before reading
				// the id.
				presenter.callback.onResetSuccess(bean.getData());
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
