/*
 * Builds the order API requests and sends them through HttpUtil, each with a new response handler
 * that holds this model. The handlers report back through the single callback field. setCallback
 * must therefore run before a request, and the last callback set receives every later response.
 */
package com.galnenia.app.ui.wire.tab;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.ui.navigation.LevelIdUtils;
import com.galnenia.app.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单Model类
 */
public class WireOrderModel implements WireOrderContract {

    Callback callback;

    public void requestOrders(int position, String userId, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);

        // The tab index is turned into the server's status code by LevelIdUtils.
        String state = LevelIdUtils.mapIndexToCode(position);
        params.put("orderStatus", state);

        params.put("page", String.valueOf(page));

        // Fixed page size per request; the page number comes from the fragment, which restarts it
        // at 1 on refresh.
        int limit = 10;
        params.put("limit", String.valueOf(limit));
        HttpUtil.get(0, AppConfig.baseUrl + "v1/order/myOrder", params, "ORDER_MY_ORDER", new OrderListCallback(this));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void receiveConfirm(String orderId) {
        // The user id is read from stored preferences and falls back to an empty string when none
        // is saved.
        String userId = (String) SpUtil.get("userid", "");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("orderId", orderId);
        params.put("orgins", String.valueOf(1));
        HttpUtil.get(0, AppConfig.baseUrl + "v1/order/receiveConfirm",
                params, "ORDER_RECEIVE_CONFIRM", new ReceiveConfirmCallback(this));
    }

    public void cancelOrder(String orderId, String reason) {
        String userId = (String) SpUtil.get("userid", "");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("orderId", orderId);
        params.put("canclereson", reason);
        params.put("orgins", String.valueOf(1));
        HttpUtil.get(0, AppConfig.baseUrl + "v1/order/cancelOrder",
                params, "ORDER_CANCEL_ORDER", new CancelOrderCallback(this));
    }
}
