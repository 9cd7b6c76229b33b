/*
 * Builds and sends the order-detail page's three GET requests: load, cancel and confirm receipt.
 * Each reads the user id saved under "userid", puts it with the order id into a new parameter map,
 * and passes a tag and a callback holding this model to HttpUtil. Results come back later through
 * those callbacks, never as return values.
 */
package com.galnenia.app.ui.wire.detail;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One model serves all three order actions, and their callbacks share the single view field.
 */
public class WireOrderDetailModelImpl implements WireOrderDetailModel {

    /**
     * Must be set before any request; callbacks dereference it when the response arrives, so the
     * last setView before then receives the result.
     */
    WireOrderDetailModel.WireOrderDetailCallback view;

    public void setView(WireOrderDetailModel.WireOrderDetailCallback view) {
        this.view = view;
    }

    public void loadOrderDetail(String orderId) {
        // All three requests send the stored user id alongside the orderId given by the caller.
        String userId = (String) SpUtil.get("userid", "");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("orderId", orderId);
        HttpUtil.get(0, AppConfig.baseUrl + "v1/order/orderDetail", params,
                "ORDER_ORDER_DETAIL", new OrderDetailCallback(this));
    }

    /**
     * reason is sent unchanged; null or empty is not checked here.
     */
    public void cancelOrder(String orderId, String reason) {
        String userId = (String) SpUtil.get("userid", "");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("orderId", orderId);
        // Parameter keys are sent exactly as spelled here; renaming one changes the request.
        params.put("canclereson", reason);
        // orgins is always 1, here and in confirmReceive; loadOrderDetail does not send it.
        params.put("orgins", String.valueOf(1));
        // Each request has its own tag and its own callback class.
        HttpUtil.get(0, AppConfig.baseUrl + "v1/order/cancelOrder", params,
                "ORDER_CANCEL_ORDER", new CancelOrderCallback(this));
    }

    public void confirmReceive(String orderId) {
        String userId = (String) SpUtil.get("userid", "");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("orderId", orderId);
        params.put("orgins", String.valueOf(1));
        HttpUtil.get(0, AppConfig.baseUrl + "v1/order/receiveConfirm", params,
                "ORDER_RECEIVE_CONFIRM", new ReceiveConfirmCallback(this));
    }

}
