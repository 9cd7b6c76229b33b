/*
 * Builds and sends the two order-submission requests for the order screen and routes their replies
 * back through one shared Callback field. The presenter must call setCallback before either submit
 * method, because the HTTP callbacks read model.callback when the reply arrives. submitOrder sends
 * the item list as a JSON body plus a parameter map, and GoodsOrderBaseCallback handles the reply.
 * submitWxOrder packs everything into one GoodsOrderBean body, and GoodsOrderCommitCallback
 * handles the reply and returns the created order data.
 */
package com.galnenia.app.ui.order;

import com.google.gson.Gson;
import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.ui.bean.GoodsOrderBean;
import com.galnenia.app.ui.bean.OrderCommitBean;
import com.galnenia.app.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交订单和购物车
 */

public class GoodsOrderModel implements GoodsOrderContract {

    /**
     * Read by the callbacks in this package when a reply arrives, so whoever set it last receives
     * the outcome.
     */
    GoodsOrderContract.Callback callback;

    public void setCallback(GoodsOrderContract.Callback callback) {
        this.callback = callback;
    }

    public void submitOrder(List<OrderCommitBean> list, String addressId, String invoiceId, String remark, String productId, int fromWhere) {
        // A missing user id falls back to the empty string, which is still sent as userId.
        String userId = (String) SpUtil.get("userid", "");
        Map<String, String> map = new HashMap<>();
        // The whole commit list goes as the JSON body, while the other fields travel in the map.
        String jsonStr = new Gson().toJson(list);
        map.put("userId", userId);
        map.put("addressId", addressId);
        map.put("invoceid", invoiceId);
        map.put("remarks", remark);
        map.put("orgins", String.valueOf(1));
        String requestPath = "";
        String tag = "";
        // 0 means the order comes from the shopping cart
        if (fromWhere != 0) {
            // Any non-zero fromWhere takes the direct-buy endpoint, not just 1. Only this path
            // adds productId to the parameters.
            requestPath = "v1/order/directBuy";
            map.put("productId", productId);
            tag = "ORDER_DIRECTBUY";
        } else {
            requestPath = "v1/order/cartToOrder";
            tag = "ORDER_CART_TO_ORDER";
        }
        // GoodsOrderBaseCallback handles the reply, so this path reports only success or a
        // message, never order data.
        HttpUtil.postJson(0, AppConfig.baseUrl + requestPath, map, jsonStr, tag, new GoodsOrderBaseCallback(this));
    }

    /**
     * Unlike submitOrder, fromWhere is not read here, and productId is always set on the bean.
     */
    public void submitWxOrder(List<OrderCommitBean> list, String addressId, String invoiceId, String remark, String productId, int fromWhere) {
        String userId = (String) SpUtil.get("userid", "");
        GoodsOrderBean goodsOrderBean = new GoodsOrderBean();
        goodsOrderBean.setAddressId(addressId);
        goodsOrderBean.setInvoceid(invoiceId);
        goodsOrderBean.setOrgins(1);
        goodsOrderBean.setProductId(productId);
        goodsOrderBean.setRemarks(remark);
        goodsOrderBean.setUserId(userId);
        ArrayList<GoodsOrderBean.ItemBeansBean> itemBeanArrayList = new ArrayList<>();
        // Copies only itemId, num and shopCartId from each entry, so two entries yield two
        // ItemBeansBean in the same order. A null list throws a NullPointerException here.
        for (int i = 0; i < list.size(); i++) {
            GoodsOrderBean.ItemBeansBean itemBean = new GoodsOrderBean.ItemBeansBean();
            itemBean.setItemId(list.get(i).getItemId());
            itemBean.setNum(list.get(i).getNum());
            itemBean.setShopCartId(list.get(i).getShopCartId());
            itemBeanArrayList.add(itemBean);
        }
        goodsOrderBean.setItemBeans(itemBeanArrayList);
        // The map stays empty; every field goes in the JSON body.
        Map<String, String> map = new HashMap<String, String>();
        String jsonStr = new Gson().toJson(goodsOrderBean);
        String requestPath = "";
        String tag = "";
        requestPath = "v1/order/directBuyForWx";
        tag = "ORDER_DIRECTBUY_ForWx";
        // Sent with postJsonSpliced rather than postJson, and answered by
        // GoodsOrderCommitCallback, so the created order reaches the view through showData.
        HttpUtil.postJsonSpliced(0, AppConfig.baseUrl + requestPath, map, jsonStr, tag, new GoodsOrderCommitCallback(this));
    }
}
