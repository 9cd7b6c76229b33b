/*
 * Relays between PayActivity and PayModel. requestPay registers this presenter as the model's
 * callback, and each outcome is forwarded to the activity only while one is attached.
 */
package com.galnenia.app.ui.pay;

import com.galnenia.app.ui.bean.WechatPayBean;

public class PayPresenter extends PayBasePresenter<PayActivity, PayModel> implements PayContract.Callback {


    @Override
    public void onError(String msg) {
        // Errors and server messages reach the user the same way, through the view's showMessage.
        if(view!=null){
            view.showMessage(msg);
        }
    }

    @Override
    public void showMessage(String msg) {
        if (view != null) {
            view.showMessage(msg);
        }
    }

    public void requestPay(String orderId,String payType) {
        if (model != null) {
            // The callback is set before the request so that the reply finds this presenter.
            model.setCallback(this);
            model.requestPay(orderId,payType);
        }
    }

    @Override
    public void showAliPay(String data) {
        if (view != null) {
            view.launchAliPay(data);
        }
    }

    @Override
    public void showWechatPay(WechatPayBean.DataBean data) {
        if (view != null) {
            view.launchWechatPay(data);
        }
    }
}
