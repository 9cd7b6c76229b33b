/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served). There is no Alipay here to pay
 * with, so pay() never passes a payment: it always answers unpaid, resultStatus 4000 (payment failed),
 * never 9000.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /**
     * The activity is ignored. The SDK uses it to show its payment screens.
     */
    public PayTask(Activity activity) {
    }

    /** Answers in the SDK's form "resultStatus={..};memo={..};result={..}"; the order is not paid. */
    public String pay(String orderInfo, boolean showLoading) {
        String memo = orderInfo == null || orderInfo.isEmpty() ? "订单信息为空" : "支付宝不可用，订单未支付";
        return "resultStatus={4000};memo={" + memo + "};result={}";
    }
}
