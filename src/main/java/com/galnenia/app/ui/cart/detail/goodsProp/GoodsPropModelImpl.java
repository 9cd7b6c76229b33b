/*
 * Sends the goods property screen's requests: fetchGoodsProp GETs the properties of one goods id,
 * and addToCart POSTs the chosen items as a JSON body. Each request passes a new callback bound to
 * this model and uses its own fixed cache key.
 */
package com.galnenia.app.ui.cart.detail.goodsProp;

import com.google.gson.Gson;
import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.ui.bean.GoodsPropItemBean;
import com.galnenia.app.util.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsPropModelImpl implements GoodsPropModel {
    /**
     * Set by the presenter right before each request, and read by the callbacks when the response
     * arrives.
     */
    GoodsPropCallback view;

    public void setView(GoodsPropCallback view) {
        this.view = view;
    }

    public void fetchGoodsProp(String id) {

        // The id goes in unchanged, with no check for null or empty.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpUtil.get(0, AppConfig.baseUrl + "v1/goods/goodsprop", map, "GOODS_GOODS_PROP", new GoodsPropRequestCallback(this));

    }

    public void addToCart(List<GoodsPropItemBean> list, String goodsId) {
        // An empty user id is sent when none is stored.
        String userId = (String) SpUtil.get("userid", "");
        // A new Gson is made on each call; toJson gives "[]" for an empty list and "null" for a
        // null list.
        Gson gson = new Gson();
        // The item list goes as the JSON body, while userId and productId travel in the params
        // map.
        String carList = gson.toJson(list);
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("productId", goodsId);
        HttpUtil.postJson(0, AppConfig.baseUrl + "v1/cart/addMultToCarts", map, carList, "CART_ADDMULT_TO_CARTS", new AddToCartCallback(this));


    }

}
