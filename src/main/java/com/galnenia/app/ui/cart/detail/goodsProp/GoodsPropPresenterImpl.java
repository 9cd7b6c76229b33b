/*
 * Joins GoodsPropFragment and GoodsPropModelImpl: the request methods register this presenter on
 * the model and start the call. Results come back through the callback methods, which reach the
 * fragment only while a view is attached.
 */
package com.galnenia.app.ui.cart.detail.goodsProp;

import com.galnenia.app.ui.bean.GoodsPropBean;
import com.galnenia.app.ui.bean.GoodsPropItemBean;

import java.util.List;

public class GoodsPropPresenterImpl extends GoodsPropPresenter<GoodsPropFragment, GoodsPropModelImpl> implements GoodsPropModel.GoodsPropCallback {
    /**
     * Empty, so a failed request shows nothing to the user.
     */
    @Override
    public void showError(String msg) {

    }

    public void addToCart(List<GoodsPropItemBean> list, String goodsId) {
        if (model != null) {
            // Registering itself right before the call lets the callbacks reach this presenter.
            // Without a model, nothing is sent.
            model.setView(this);
            model.addToCart(list, goodsId);
        }
    }

    public void loadGoodsProp(String id) {


        // Same order as addToCart: setView runs before the request so that the response finds this
        // presenter.
        if (model != null) {
            model.setView(this);
            model.fetchGoodsProp(id);
        }

    }

    @Override
    public void showGoodsProp(List<GoodsPropBean.DataBean> props) {
        if (view != null) {
            view.setGoodsData(props);
        }
    }

    /**
     * An add-to-cart success ends the loading state and hands the choice back to the host.
     */
    @Override
    public void showEmpty() {
        if (view != null) {
            view.dismissLoading();
            view.initPresenter();
        }
    }
}
