/*
 * Turns the goods-search HTTP response into calls on the WireModel's current callback. A body that
 * Gson parses with code 0 and non-null data goes to showGoods with the server's count. Any other
 * code, a null parse, a transport error or no network goes to showError with a message.
 */
package com.galnenia.app.ui.wire;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.WireListBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class WireListCallback implements HttpCallback {
	final WireModel model;

	WireListCallback(WireModel model) {
		this.model = model;
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onError(Response<String> response) {
		// model.callback must be set before a response arrives; WirePresenter sets it before each
		// request.
		model.callback.showError(response.message());
	}

	@Override
	public void onSuccess(Response<String> response, int index) {
		// Gson returns null for an empty body, which leads to the "数据为空" branch; malformed JSON
		// throws instead.
		WireListBean wireListBean = (WireListBean) new Gson().fromJson(response.body(), new WireListTypeToken(this)
				.getType());

		if (wireListBean != null) {
			if (wireListBean.getCode() == 0 && wireListBean.getData() != null) {
				model.callback.showGoods(wireListBean.getData(), wireListBean.getCount());
			} else {
				model.callback.showError(wireListBean.getMsg());
			}
		} else {
			model.callback.showError("数据为空");
		}
	}

	@Override
	public void onNoNetwork() {
		model.callback.showError("网络异常");
	}

	@Override
	public void onStart(Request<String, ? extends Request> request) {

	}
}
