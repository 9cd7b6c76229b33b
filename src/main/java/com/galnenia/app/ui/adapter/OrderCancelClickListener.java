/*
 * Click handler for an order's cancel button. After recording the click with JMMIAgent it calls
 * WireOrderAdapter.notifyCancel, which forwards only the order id, so the stored price goes no
 * further.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class OrderCancelClickListener implements View.OnClickListener {
    final WireOrderAdapter adapter;
    final String orderId;
    final double orderPrice;

    OrderCancelClickListener(WireOrderAdapter wireOrderAdapter, String orderId, double orderPrice) {
        this.adapter = wireOrderAdapter;
        this.orderId = orderId;
        this.orderPrice = orderPrice;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        this.adapter.notifyCancel(this.orderId, this.orderPrice);
    }
}
