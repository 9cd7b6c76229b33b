/*
 * HTTP callback for the inquiry detail request. Transport errors and a missing network are
 * reported through showError on the model's listener, and a successful body is parsed as an
 * InquiryOrderDetailBean whose data list goes to showOrderDetail.
 */
package com.galnenia.app.ui.enquiry.detail;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.InquiryOrderDetailBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class OrderDetailCallback implements HttpCallback {
  final InquiryDetailModel presenter;

  OrderDetailCallback(InquiryDetailModel model) {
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
    // The token subclass keeps the generic type at runtime so Gson can build the bean. A null
    // result, which an empty body gives, is an error, and only code 0 counts as success.
    InquiryOrderDetailBean bean = (InquiryOrderDetailBean) new Gson().fromJson(response.body(),
        new OrderDetailTypeToken(this).getType());

    if (bean == null) {
      this.presenter.listener.showError("数据为空");
    } else if (bean.getCode() == 0) {
      this.presenter.listener.showOrderDetail(bean.getData());
    } else {
      this.presenter.listener.showError(bean.getMsg());
    }
  }
}
