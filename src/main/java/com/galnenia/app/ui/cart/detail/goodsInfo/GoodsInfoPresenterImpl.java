/*
 * Joins GoodsInfoFragment and GoodsInfoModelImpl: each request method attaches this presenter as
 * the model's listener and starts the load. The listener methods pass results on to the view only
 * when one is attached.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import com.galnenia.app.ui.bean.GoodsDetailsBean;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsInfoPresenterImpl extends GoodsInfoPresenter<GoodsInfoFragment, GoodsInfoModelImpl> implements GoodsInfoModel.OnDataListener {


    @Override
    public void onDataLoaded(List<GoodsDetailsBean.DataBean> dataBeans) {
        if (view != null) {
            view.setGoodsData(dataBeans);
        }
    }

    @Override
    public void onCountLoaded(int count) {
        if (view != null) {
            view.setRedDot(count);
        }
    }

    /**
     * Empty, so a failed load leaves the view as it was and shows nothing.
     */
    @Override
    public void onError(String errorMsg) {
    }

    public void requestGoodsDetails(String goodsId) {
        if (model != null) {
            model.attachView(this);
            model.loadGoodsDetails(goodsId);
        }
    }

    public void requestCartNum() {
        if (model != null) {
            model.attachView(this);
            model.loadCartNum();
        }
    }
}
