/*
 * Handles the HTTP reply to the plain order submission. It parses the body as BaseBean and turns
 * the outcome into one call on the model's current Callback.
 */
package com.galnenia.app.ui.order;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class GoodsOrderBaseCallback implements HttpCallback {
  final GoodsOrderModel model;

  GoodsOrderBaseCallback(GoodsOrderModel model) {
    super();
    this.model = model;
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onError(Response<String> response) {
    // Relies on the presenter having set model.callback before the request was sent; the transport
    // message is passed on unchanged.
    this.model.callback.onError(response.message());
  }

  @Override
  public void onSuccess(Response<String> response, int code) {
    BaseBean baseBean;
    baseBean = ((BaseBean) new Gson().fromJson(response.body(),new GoodsOrderBaseBeanToken(this).getType()));
    if (baseBean != null) {
      // Code 0 means success and triggers onSuccess with no data. Any other code shows the
      // server's msg, and a null parse result, as Gson gives for an empty body, shows a fixed
      // message.
      if (baseBean.getCode() == 0) {
        this.model.callback.onSuccess();
      } else {
        this.model.callback.showMessage(baseBean.getMsg());
      }
    } else {
          this.model.callback.showMessage("数据为空");
    }
  }

  @Override
  public void onNoNetwork() {
        this.model.callback.showMessage("网络异常");
  }
  @Override
    public void onStart(Request<String, ? extends Request> request) {

    }
}
