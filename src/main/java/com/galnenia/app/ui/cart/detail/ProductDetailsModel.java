/*
 * Requests product details by GET, sending the goods id as an id header. The response goes through
 * ProductDetailsRequestCallback to the callback that was set beforehand.
 */
package com.galnenia.app.ui.cart.detail;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailsModel implements ProductDetailsContract {
    /**
     * setCallback must run before a response arrives, because the request callback dereferences
     * this field.
     */
    ProductDetailsCallback callback;

    public void setCallback(ProductDetailsCallback callback) {
        this.callback = callback;
    }

    public void requestGoodsDetails(String goodsId) {
        final Map<String, String> headers = new HashMap<>();
        headers.put("id", goodsId);
        HttpUtil.get(0, AppConfig.baseUrl + "v1/goods/details", headers, "GOODS_DETAILS", new ProductDetailsRequestCallback(this));
    }
}
