/*
 * Handles the reset-SMS reply through the model's callback. A BaseBean with code 0 calls
 * onSmsSent, which through the presenter starts the activity's countdown. Other codes show the
 * server msg. A null parse result or lost network gives a fixed message, and transport errors go
 * to onError.
 */
package com.galnenia.app.ui.login.forget;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class SendResetSmsCallback implements HttpCallback {

	final ForgetPasswordModelImpl presenter;

	SendResetSmsCallback(ForgetPasswordModelImpl presenter) {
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
				new SendResetSmsTypeToken(this).getType());
		if (bean != null) {
			if (bean.getCode() == 0) {
				presenter.callback.onSmsSent();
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
