/*
 * Click handler for an order's action button. It carries the order status as action, plus the
 * order id and price.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class OrderButtonClickListener implements View.OnClickListener {
    final WireOrderAdapter adapter;
    final int action;
    final String orderId;
    final double orderPrice;

    OrderButtonClickListener(WireOrderAdapter wireOrderAdapter, int action, String orderId, double orderPrice) {
        this.adapter = wireOrderAdapter;
        this.action = action;
        this.orderId = orderId;
        this.orderPrice = orderPrice;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        // Status 2 goes to notifyConfirm. Any other value opens payment through startPay; for
        // example, status 0 leads to payment.
        if (this.action == 2) {
            this.adapter.notifyConfirm(this.orderId, this.orderPrice);
            return;
        }
        this.adapter.startPay(this.orderId, this.orderPrice);
    }
}
