/*
 * Sends the goods info screen's GET requests: each builds a fresh param map, uses a fixed cache
 * key and passes a new callback bound to this model.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class GoodsInfoModelImpl implements GoodsInfoModel {

    /**
     * Null until attachView runs; each later attachView replaces it.
     */
    GoodsInfoModel.OnDataListener view;

    public void attachView(GoodsInfoModel.OnDataListener onDataListener) {
        view = onDataListener;
    }

    public void loadGoodsDetails(String goodsId) {
        Map<String, String> param = new HashMap<>();
        param.put("id", goodsId);
        HttpUtil.get(0,
                AppConfig.baseUrl + "v1/goods/details", param, "GOODS_DETAILS", new GoodsDetailsCallback(this));
    }

    public void loadCartNum() {
        Map<String, String> param = new HashMap<>();
        // With no stored userid, the request goes out with an empty userId.
        String userId = (String) SpUtil.get("userid", "");
        param.put("userId", userId);
        HttpUtil.get(0,
                AppConfig.baseUrl + "v1/cart/getCartNum", param, "CART_GET_CARTNUM", new CartNumCallback(this));
    }

}
