/*
 * Starts the home screen's GET requests, one method per section. Each passes a fixed endpoint
 * under AppConfig.baseUrl, its own cache key and a new callback of its own type, and returns
 * nothing, so results arrive only through those callbacks.
 */
package com.galnenia.app.ui.home;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Each request uses its own fixed cache key and a new callback bound to this model. Results go to
 * the view set last by setView.
 */
public class HomeModelImpl implements HomeModel {
   /**
    * Null until setView first runs; a later setView replaces it for responses still pending.
    */
   HomeModel.HomeCallback view;

    public void setView(HomeCallback view) {
        this.view = view;
    }

    public void requestBanners(String identification) {
        Map<String, String> paramsMap = new HashMap<>();
        HttpUtil.get(0, AppConfig.baseUrl + "v1/base/banners", null, "CACHE_HOME_BANNER", new HomeBannerCallback(this));
    }

    public void requestCards() {
        HttpUtil.get(0, AppConfig.baseUrl+"v1/base/authList", null, "HOME_CARD", new HomeCardCallback(this));
    }

    public void requestBrands() {
        HttpUtil.get(0, AppConfig.baseUrl+"v1/base/recomendsuppbrands", null, "HOME_RECOMEND_SUPP_BRANDS", new HomeBrandsCallback(this));
    }

    /**
     * This request passes an empty parameter map, while the other requests pass null.
     */
    public void requestRecommendGoods() {
        Map<String, String> params = new HashMap<>();
        // The parameter map stays empty; nothing is put in before the call.
        HttpUtil.get(0,AppConfig.baseUrl+ "v1/goods/recomendGoods", params, "GOODS_RECOMEND_GOODS", new WireListCallback(this));
    }

    public void requestSearchConditions() {
        HttpUtil.get(0, AppConfig.baseUrl+"v1/goods/getSeachCondition", null, "GOODS_GETSEACH_CONDITION", new WireSearchConditionCallback(this));
    }

}
