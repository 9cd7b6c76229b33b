/*
 * Issues the cart's two network calls: loading the shopping-cart list, and deleting items. Each
 * call sends the stored user id in a userId header and hands the response to a callback object
 * built with this model.
 */
package com.galnenia.app.ui.cart;

import com.google.gson.Gson;
import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.ui.bean.CartItemDeleteBean;
import com.galnenia.app.util.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartModel implements CartContract {

    /**
     * Set through setView; the response callbacks are constructed with this model instance.
     */
    CartContract.Callback view;

    public void loadCartList() {
        // Falls back to an empty string when no user id has been stored.
        String userid = (String)SpUtil.get("userid", "");
        final Map<String, String> headers = new HashMap<>();
        headers.put("userId", userid);
        HttpUtil.get(0, AppConfig.baseUrl + "v1/cart/getShopCartList", headers, "CART_GET_SHOPCART_LIST", new CartListCallback(this));
    }

    public void setView(Callback view) {
        this.view = view;
    }

    public void deleteCartItems(List<CartItemDeleteBean> items) {
        String userId = (String) SpUtil.get("userid", "");
        Gson gson = new Gson();
        // The whole list is sent as one JSON array body, so an empty list sends [].
        String json = gson.toJson(items);
        final Map<String, String> headers = new HashMap<>();
        headers.put("userId", userId);
        HttpUtil.postJson(0, AppConfig.baseUrl + "v1/cart/delet", headers, json, "CART_DELETE", new BaseCallback(this));
    }
}
