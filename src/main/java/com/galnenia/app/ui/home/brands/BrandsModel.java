/*
 * Starts the request for all supplier brands and keeps the listener that its response callback
 * reports to.
 */
package com.galnenia.app.ui.home.brands;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;

public class BrandsModel implements BrandsContract {

    /**
     * BrandsResponseCallback reads this field directly, so setListener has to run before the
     * response to loadData arrives.
     */
    BrandsListener listener;

    @Override
    public void loadData() {
        // The URL is AppConfig.baseUrl plus the brands path, and a new callback bound to this
        // model receives the response.
        HttpUtil.get(0, AppConfig.baseUrl + "v1/base/getAllSuppBrands", null, "GET_ALL_SUPP_BRANDS", new BrandsResponseCallback(this));
    }

    public void setListener(BrandsListener responseListener) {
        this.listener = responseListener;
    }

}
