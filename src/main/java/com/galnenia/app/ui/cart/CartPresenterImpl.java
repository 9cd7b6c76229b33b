/*
 * Sits between CartModel and CartFragment: loadCart and removeCartItems set this presenter as the
 * model's view and start the request, and the model answers through the Callback methods, each
 * passing its result on to view.
 */
package com.galnenia.app.ui.cart;

import com.galnenia.app.ui.bean.CartItemDeleteBean;
import com.galnenia.app.ui.bean.CartListBean;

import java.util.List;

/**
 * Forwards model results to the cart fragment. Each forward is skipped while no view is attached.
 */
public class CartPresenterImpl extends CartPresenter<CartFragment, CartModel> implements CartContract.Callback {
    @Override
    public void showMessage(String msg) {
        if (view != null) {
            view.showMessage(msg);
        }
    }

    @Override
    public void showCartList(List<CartListBean.DataBean> items, int total) {
        if (view != null) {
            view.showCartList(items, total);
        }
    }

    /**
     * Shows no empty state; it ends the loading indicator and calls view.initPresenter instead.
     */
    @Override
    public void showEmpty() {
        if (view != null) {
            view.dismissLoading();
            view.initPresenter();
        }
    }

    @Override
    public void onError(String errmsg) {
        if (view != null) {
            view.showError(errmsg);
        }
    }

    /**
     * Sets the model's view before loading so the response reaches this presenter, even if the
     * model held another view before.
     */
    public void loadCart() {
        if (model != null) {
            model.setView(this);
            model.loadCartList();
        }
    }

    /**
     * Registers itself on the model before every call so that results come back here. Without a
     * model, nothing is sent.
     */
    public void removeCartItems(List<CartItemDeleteBean> items) {
        if (model != null) {
            model.setView(this);
            model.deleteCartItems(items);
        }
    }
}
