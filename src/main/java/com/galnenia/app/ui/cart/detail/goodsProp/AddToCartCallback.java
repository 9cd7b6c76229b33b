/*
 * Handles the reply to an add-to-cart request made through GoodsPropModelImpl. It parses the body
 * as a BaseBean with Gson and reports the outcome to the model's view. A code of 0 calls
 * showEmpty. Every other outcome calls showError, including a failed request, no network or a null
 * parse. The start and finish hooks do nothing.
 */
package com.galnenia.app.ui.cart.detail.goodsProp;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class AddToCartCallback implements HttpCallback {

    /**
     * The model whose view field receives every result; the callback reaches the view only through
     * this reference.
     */
    final GoodsPropModelImpl model;

    AddToCartCallback(GoodsPropModelImpl model) {
        this.model = model;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {


    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(Response<String> response) {
        model.view.showError(response.message());
    }

    @Override
    public void onSuccess(Response<String> response, int id) {
        Gson gson = new Gson();
        // A new type token is built on each call; the callback passed to it is only stored, not
        // used in parsing.
        BaseBean bean = gson.fromJson(response.body(), new GoodsPropBaseBeanTypeToken(this).getType());
        if (bean != null) {
            // Code 0 counts as success; nothing is read from the body beyond code and message, so
            // the view is only told to show its empty state.
            if (bean.getCode() == 0) {
                model.view.showEmpty();
            } else {
                model.view.showError(bean.getMsg());
            }
        } else {
            model.view.showError("数据为空");
        }
    }

    @Override
    public void onNoNetwork() {
        model.view.showError("网络异常");
    }
}
