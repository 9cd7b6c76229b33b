/*
 * Parses a goods property reply into a GoodsPropBean with Gson and passes its data to the view
 * held by GoodsPropModelImpl. An HTTP failure, no network, a null parse, a non-zero code or null
 * data each end in showError instead.
 */
package com.galnenia.app.ui.cart.detail.goodsProp;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.GoodsPropBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class GoodsPropRequestCallback implements HttpCallback {

    final GoodsPropModelImpl model;

    GoodsPropRequestCallback(GoodsPropModelImpl model) {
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
        GoodsPropBean bean = gson.fromJson(response.body(), new GoodsPropBeanTypeToken(this).getType());
        if (bean != null) {
            // Both conditions are needed. A zero code with null data still goes to showError,
            // carrying the bean's own message.
            if (bean.getCode() == 0 && bean.getData() != null) {
                model.view.showGoodsProp(bean.getData());
            } else {
                model.view.showError(bean.getMsg());
            }
        } else {
            // A null parse result gets a fixed text instead of a server message.
            model.view.showError("数据为空");
        }
    }

    @Override
    public void onNoNetwork() {
        model.view.showError("网络异常");
    }
}
