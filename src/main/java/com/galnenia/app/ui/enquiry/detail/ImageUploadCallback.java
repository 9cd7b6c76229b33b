/*
 * HTTP callback for the pay-credit image upload. Errors and a missing network go to showError on
 * the model's listener, and a successful body is parsed as an InquiryImageBean whose data list is
 * handed to showImages.
 */
package com.galnenia.app.ui.enquiry.detail;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.InquiryImageBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class ImageUploadCallback implements HttpCallback {
  final InquiryDetailModel presenter;

  ImageUploadCallback(InquiryDetailModel model) {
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
    // A null bean, which Gson returns for an empty body, is an error. Only code 0 counts as
    // success, and any other code reports the server's message.
    InquiryImageBean bean = (InquiryImageBean)new Gson().fromJson(response.body(), new ImageTypeToken(this).getType());
    if (bean == null) {
      this.presenter.listener.showError("数据为空");
    } else if (bean.getCode() == 0) {
      this.presenter.listener.showImages(bean.getData());
    } else {
      this.presenter.listener.showError(bean.getMsg());
    }
  }
}
