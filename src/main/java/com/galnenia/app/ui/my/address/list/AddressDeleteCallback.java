/*
 * Handles the reply to a delete request. Code 0 tells the callback to remove the addressId
 * captured when the request was made; any other outcome reports an error message through
 * showError.
 */
package com.galnenia.app.ui.my.address.list;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class AddressDeleteCallback implements HttpCallback {
  /**
   * Kept from the request so that the success path knows which entry to drop, because the reply is
   * only checked for its code.
   */
  final String addressId;

  final ReceiveAddressModelImpl presenter;

  AddressDeleteCallback(ReceiveAddressModelImpl presenter, String addressId) {
    this.presenter = presenter;
    this.addressId = addressId;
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
    BaseBean bean = new Gson().fromJson(response.body(),new BaseBeanTypeToken(this).getType());
    if(bean!=null){
      if(bean.getCode()==0){
        // The local list is changed only after the server confirms the delete, never before.
        this.presenter.callback.removeAddress(addressId);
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
