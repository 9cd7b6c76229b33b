/*
 * Fetches the cart item count for the stored user id and hands the reply to CartNumCallback, which
 * reports through the listener field. setListener must run before requestData, because the
 * callback reads listener only when the reply arrives.
 */
package com.galnenia.app.ui.main;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class MainModel implements MainContract  {
    /**
     * Package-visible so CartNumCallback can read it; it stays null until setListener is called.
     */
    MainContract.CartListener listener;

    //加载购物车数量
    @Override
    public void requestData() {
        final String GET_URL = AppConfig.baseUrl + "v1/cart/getCartNum";
        Map<String, String> map = new HashMap<>();
        // An absent user id falls back to an empty string, and the request is still sent with
        // userId set to "".
        String userId = (String) SpUtil.get("userid", "");
        map.put("userId", userId);
        // A new callback is created for each request, bound to this model so it reaches whatever
        // listener is current when the reply comes back.
        HttpUtil.get(0, GET_URL, map, "CART_GET_CARTNUM", new CartNumCallback(this));
    }
    public void setListener(MainContract.CartListener listener) {
        this.listener = listener;
    }
}
