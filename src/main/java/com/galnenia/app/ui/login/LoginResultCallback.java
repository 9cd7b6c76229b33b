/*
 * Turns an HTTP result into calls on the view field of the given LoginModelImpl. Gson parses the
 * body into a LoginBean: code 0 hands its data list to onAccountLoaded, other codes pass msg to
 * onMessage, and a null parse, for example from an empty body, gives a fixed empty-data message.
 * Transport errors go to onError, and a missing network gives a fixed text.
 */
package com.galnenia.app.ui.login;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.LoginBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class LoginResultCallback implements HttpCallback {

  final LoginModelImpl presenter;

  LoginResultCallback(
      LoginModelImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFinish() {

  }

  @Override
  public void onError(Response<String> response) {
    presenter.view.onError(response.message());
  }

  @Override
  public void onSuccess(Response<String> response, int code) {
    Gson gson = new Gson();
    LoginBean bean = gson.fromJson(response.body(), new LoginResultTypeToken(this).getType());
    if (bean != null) {
      if (bean.getCode() == 0) {
        presenter.view.onAccountLoaded(bean.getData());
      } else {
        presenter.view.onMessage(bean.getMsg());
      }
    } else {
      presenter.view.onMessage("数据为空");
    }
  }

  @Override
  public void onNoNetwork() {
    presenter.view.onMessage("网络异常");
  }

  @Override
  public void onStart(Request<String, ? extends Request> request) {

  }
}
