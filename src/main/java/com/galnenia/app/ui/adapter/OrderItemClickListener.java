/*
 * Item click handler for the goods list inside an order row. Any tapped line reports the whole
 * order's id and price through WireOrderAdapter.notifyItemClick.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final WireOrderAdapter adapter;
    final String orderId;
    final double orderPrice;

    OrderItemClickListener(WireOrderAdapter wireOrderAdapter, String orderId, double orderPrice) {
        this.adapter = wireOrderAdapter;
        this.orderId = orderId;
        this.orderPrice = orderPrice;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        JMMIAgent.onItemClick(this, adapterView, view, position, id);
        // position and id are ignored, so every line of one order produces the same callback.
        this.adapter.notifyItemClick(this.orderId, this.orderPrice);
    }
}
