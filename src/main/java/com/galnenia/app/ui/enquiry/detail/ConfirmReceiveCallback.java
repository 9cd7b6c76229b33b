/*
 * HTTP callback for the confirm-receive request that turns transport errors, a missing network or
 * a parsed BaseBean into calls on the model's listener. The listener is read when the callback
 * fires, so whichever listener is set at that moment receives the result.
 */
package com.galnenia.app.ui.enquiry.detail;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class ConfirmReceiveCallback implements HttpCallback {
  final InquiryDetailModel presenter;

  ConfirmReceiveCallback(InquiryDetailModel model) {
    this.presenter = model;
  }

  @Override
  public void onError(Response<String> response) {
    this.presenter.listener.showError(response.message());
  }

  @Override
  public void onFinish() {}

  @Override
  public void onNoNetwork() {
    this.presenter.listener.showError("网络异常");
  }

  @Override
  public void onStart(Request<String, ? extends Request> request) {}

  @Override
  public void onSuccess(Response<String> response, int index) {
    // A null bean, which Gson returns for an empty body, is reported as an error. Code 0 means
    // success, and any other code passes the server's message to showError.
    BaseBean bean = (BaseBean) new Gson().fromJson(response.body(), new BaseTypeToken(this).getType());

    if (bean == null) {
      this.presenter.listener.showError("数据为空");
    } else if (bean.getCode() == 0) {
      this.presenter.listener.onConfirmSuccess();
    } else {
      this.presenter.listener.showError(bean.getMsg());
    }
  }
}
