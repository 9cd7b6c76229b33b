/*
 * Parses the address list reply and forwards the result to the model's callback. Code 0 passes the
 * data list, which may be null, to showList. Other codes, a null parse result, HTTP errors and a
 * missing network all go to showError.
 */
package com.galnenia.app.ui.my.address.list;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.ReceiveAddressBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class ReceiveAddressListCallback implements HttpCallback {
  final ReceiveAddressModelImpl presenter;

  ReceiveAddressListCallback(ReceiveAddressModelImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(Response<String> response) {
    this.presenter.callback.showError(response.message());
  }

  @Override
  public void onNoNetwork() {
    this.presenter.callback.showError("网络异常");

  }

  @Override
  public void onStart(Request<String, ? extends Request> request) {
  }

  @Override
  public void onSuccess(Response<String> response, int flag) {
    ReceiveAddressBean bean = new Gson().fromJson(response.body(),new ReceiveAddressBeanTypeToken(this).getType());
    if(bean!=null){
      if(bean.getCode()==0){
        // A null or empty data list still goes to showList, which handles both cases.
        this.presenter.callback.showList(bean.getData());
      }else{
        this.presenter.callback.showError(bean.getMsg());
      }
    }else{
      this.presenter.callback.showError("数据为空");
    }
  }

  @Override
  public void onFinish() {
  }
}
