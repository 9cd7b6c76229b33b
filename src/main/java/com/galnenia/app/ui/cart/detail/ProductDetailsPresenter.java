/*
 * loadGoodsDetails registers the presenter as the model's callback before firing the request.
 * Successful results go to the view, and failures are ignored.
 */
package com.galnenia.app.ui.cart.detail;

import com.galnenia.app.ui.bean.GoodsDetailsBean;

import java.util.List;

public class ProductDetailsPresenter extends ProductDetailsBasePresenter<ProductDetailsActivity, ProductDetailsModel> implements ProductDetailsContract.ProductDetailsCallback {
    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onSuccess(List<GoodsDetailsBean.DataBean> data) {
        // Skips the update when no view is attached.
        if (view != null) {
            view.setGoodsDetails(data);
        }
    }

    public void loadGoodsDetails(String goodsId) {
        if (model != null) {
            model.setCallback(this);
            model.requestGoodsDetails(goodsId);
        }
    }
}
