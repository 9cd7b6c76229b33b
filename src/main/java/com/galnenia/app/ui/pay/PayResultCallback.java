/*
 * Interprets the reply to the pay request, choosing the bean type by the payType given at
 * construction. For "1" it parses AliPayBean and passes its first data string to showAliPay; for
 * any other value it parses WechatPayBean and passes its first data entry to showWechatPay. Server
 * failures, network loss and unparsable replies all become messages on the model's callback.
 */
package com.galnenia.app.ui.pay;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.AliPayBean;
import com.galnenia.app.ui.bean.WechatPayBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class PayResultCallback implements HttpCallback {
  final PayModel model;

  /**
   * Captured per request, so a reply is parsed with the type chosen when it was sent, even if the
   * screen's selection changes later.
   */
  final String payType;

  PayResultCallback(PayModel model, String payType) {
    super();
    this.model = model;
    this.payType = payType;
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onError(Response<String> response) {
    this.model.callback.onError(response.message());
  }

  @Override
  public void onSuccess(Response<String> response, int code) {
    WechatPayBean payBean = null;
    AliPayBean aliPayBean = null;
    // "2", or any value other than "1", takes the second branch.
    if (payType.equals("1")) {
      aliPayBean = (AliPayBean) new Gson().fromJson(response.body(),new AliPayBeanToken(this).getType());
      if (aliPayBean != null) {
        // Payment data is used only when code is 0 and the list's first entry exists. Otherwise
        // the server msg is shown, even on code 0.
        if (aliPayBean.getCode() == 0 && aliPayBean.getData() != null && aliPayBean.getData().size() > 0 && aliPayBean.getData().get(0) != null) {
          this.model.callback.showAliPay(aliPayBean.getData().get(0));
        } else {
        this.model.callback.showMessage(aliPayBean.getMsg());
        }
      } else {
        // A null parse result, as for an empty body, gives a fixed message.
        this.model.callback.showMessage("数据为空");
      }
    } else {
      payBean = (WechatPayBean) new Gson().fromJson(response.body(),new WechatPayBeanToken(this).getType());
      if (payBean != null) {
        // Applies the same checks as above; only the first data entry is launched.
        if (payBean.getCode() == 0 && payBean.getData() != null && payBean.getData().size() > 0 && payBean.getData().get(0) != null) {
            this.model.callback.showWechatPay(payBean.getData().get(0));
        } else {
            this.model.callback.showMessage(payBean.getMsg());
        }
      } else {
        this.model.callback.showMessage("数据为空");
      }
    }
  }

  @Override
  public void onNoNetwork() {
      // Network loss is reported as a message rather than through onError.
      this.model.callback.showMessage("网络异常");
  }
  @Override
    public void onStart(Request<String, ? extends Request> request) {

    }
}
