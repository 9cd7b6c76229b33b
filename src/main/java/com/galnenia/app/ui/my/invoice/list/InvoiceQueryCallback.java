/*
 * Turns the invoice query response into one call on the model's presenter: the data list on code
 * 0, and otherwise the server message, a fixed message for an unparsed body or no network, or the
 * HTTP error message.
 */
package com.galnenia.app.ui.my.invoice.list;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.InvoiceBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class InvoiceQueryCallback implements HttpCallback {
  final InvoiceListModel model;

  InvoiceQueryCallback(InvoiceListModel model) {
    this.model = model;
  }

  @Override public void onStart(Request<String, ? extends Request> request) {
  }

  @Override public void onFinish() {
  }

  @Override public void onError(Response<String> response) {
    model.presenter.onError(response.message());
  }

  @Override public void onSuccess(Response<String> response, int index) {
    InvoiceBean bean = new Gson().fromJson(response.body(), new InvoiceBeanTypeToken(this).getType());
    if (bean != null) {
      if (bean.getCode() == 0) {
        // Whatever getData returns, null included, goes straight on to showInvoices.
        model.presenter.onInvoicesLoaded(bean.getData());
      } else {
        model.presenter.onError(bean.getMsg());
      }
    } else {
      model.presenter.onError("数据为空");
    }
  }

  @Override public void onNoNetwork() {
    model.presenter.onError("网络异常");
  }
}
