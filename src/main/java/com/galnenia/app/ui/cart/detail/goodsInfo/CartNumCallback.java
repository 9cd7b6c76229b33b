/*
 * Turns the reply to a cart count request into calls on the presenter's view. A parsed reply with
 * code 0 hands its count to onCountLoaded. A non-zero code, a body that parses to null, a
 * transport error and the no-network case all go to onError. onStart and onFinish do nothing.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class CartNumCallback implements HttpCallback {

    final GoodsInfoModelImpl presenter;

    CartNumCallback(GoodsInfoModelImpl model) {
        this.presenter = model;
    }

    @Override
    public void onError(Response<String> response) {
        this.presenter.view.onError(response.message());
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onNoNetwork() {
        this.presenter.view.onError("");
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<String> response, int code) {
        // Gson returns null for an empty body, and that case falls through to the final else
        // branch.
        BaseBean bean = (BaseBean) (new Gson()).fromJson(response.body(), (new BaseBeanTypeToken(this)).getType());
        if (bean != null) {
            if (bean.getCode() == 0) {
                this.presenter.view.onCountLoaded(bean.getCount());
            } else {
                this.presenter.view.onError(bean.getMsg());
            }
        } else {
            this.presenter.view.onError("");
        }
    }
}
