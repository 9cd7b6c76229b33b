/*
 * Turns the outcome of the save request into exactly one call on the model's callback. HTTP errors
 * and a missing network go to onFailed, as does any reply that fails to parse or is unusable. A
 * reply with code 0 and a non-null first data item goes to onAddressLoaded.
 */
package com.galnenia.app.ui.my.address.edit;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.ReceiveAddressBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class AddressSaveCallback implements HttpCallback {
  final AddressEditModelImpl presenter;

  AddressSaveCallback(AddressEditModelImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(Response<String> response) {
    this.presenter.callback.onFailed(response.message());
  }

  @Override
  public void onNoNetwork() {
    this.presenter.callback.onFailed("网络异常");
  }

  @Override
  public void onStart(Request<String, ? extends Request> request) {
  }

  @Override
  public void onSuccess(Response<String> response, int flag) {
    ReceiveAddressBean bean;
    try {
      // Malformed JSON is caught and reported instead of thrown; a null result from Gson is
      // handled by the else branch below.
      bean = new Gson().fromJson(response.body(),new AddressEditTypeToken(this).getType());
    } catch (JsonParseException e) {
      this.presenter.callback.onFailed("数据解析失败");
      return;
    }
    if(bean!=null){
      // Only the first data element is passed on, so data [A, B] delivers A. An empty list or a
      // null first element counts as failure and reports the server's msg.
      if(bean.getCode()==0 && bean.getData()!=null && bean.getData().size()>0 && bean.getData().get(0)!=null){
        this.presenter.callback.onAddressLoaded(bean.getData().get(0));
      }else{
        this.presenter.callback.onFailed(bean.getMsg());
      }
    }else{
      this.presenter.callback.onFailed("数据为空");
    }

  }

  @Override
  public void onFinish() {
  }
}
