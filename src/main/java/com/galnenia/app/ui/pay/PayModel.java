/*
 * Sends the pay request for an order and lets PayResultCallback parse the reply according to the
 * chosen pay type. The callback field must be set before requestPay, because replies are delivered
 * through it.
 */
package com.galnenia.app.ui.pay;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class PayModel implements PayContract {
    PayContract.Callback callback;

    public void setCallback(PayContract.Callback callback) {
        this.callback = callback;
    }

    public void requestPay(String orderId, String payType) {
        String userId = (String) SpUtil.get("userid", "");
        Map<String, String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("orderId",orderId);
        map.put("payMethod",payType);
        // payType is sent as payMethod and also handed to the callback, which needs it to pick the
        // reply format.
        HttpUtil.get(0, AppConfig.baseUrl+"v1/pay/gotoPay",map,"PAY_GOTO_PAY",new PayResultCallback(this,payType));
    }
}
