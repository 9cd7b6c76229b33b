/*
 * Turns the response to an invoice save into a single report on the model's presenter: onSuccess
 * on code 0, and otherwise onFailure with the server message, a fixed message, or the HTTP error.
 */
package com.galnenia.app.ui.my.invoice.edit;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.InvoiceBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class InvoiceAddCallback implements HttpCallback {
  final InvoiceAddModel model;

  InvoiceAddCallback(InvoiceAddModel model) {
    this.model = model;
  }

  @Override public void onStart(Request<String, ? extends Request> request) {
  }

  @Override public void onFinish() {
  }

  @Override public void onError(Response<String> response) {
    model.presenter.onFailure(response.message());
  }

  @Override public void onSuccess(Response<String> response, int index) {
    // Gson returns null for an empty body, which sends it to the fixed-message branch below.
    InvoiceBean bean = new Gson().fromJson(response.body(), new InvoiceBeanTypeToken(this).getType());
    if (bean != null) {
      if (bean.getCode() == 0) {
        model.presenter.onSuccess();
      } else {
        model.presenter.onFailure(bean.getMsg());
      }
    } else {
      model.presenter.onFailure("数据为空");
    }
  }

  @Override public void onNoNetwork() {
    model.presenter.onFailure("网络异常");
  }
}
