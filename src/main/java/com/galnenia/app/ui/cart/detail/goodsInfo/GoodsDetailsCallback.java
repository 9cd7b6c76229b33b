/*
 * Handles the reply to a goods detail request and reports to the view held by the given
 * GoodsInfoModelImpl: parsed detail data on success, otherwise an error message.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.GoodsDetailsBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class GoodsDetailsCallback implements HttpCallback {
    final GoodsInfoModelImpl presenter;

    GoodsDetailsCallback(GoodsInfoModelImpl presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onNoNetwork() {
        presenter.view.onError("网络异常");
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(Response<String> response, int id) {

        Gson gson = new Gson();
        // Gson returns null here for a null or empty body, which the else branch below reports as
        // an error.
        GoodsDetailsBean goodsDetailsBean = gson.fromJson(response.body(), new GoodsDetailsTypeToken(this).getType());

        if (goodsDetailsBean != null) {
            // Only code 0 with non-null data counts as success; any other code passes the server's
            // msg to the view as the error.
            if (goodsDetailsBean.getCode() == 0 && goodsDetailsBean.getData() != null) {
                presenter.view.onDataLoaded(goodsDetailsBean.getData());
            } else {
                presenter.view.onError(goodsDetailsBean.getMsg());
            }
        } else {
            presenter.view.onError("数据为空");
        }
    }

    @Override
    public void onError(Response<String> response) {
        // Transport failures report the response's own message.
        presenter.view.onError(response.message());
    }
}
