/*
 * Parses the order-detail response into a WireOrderDetailBean and, when its code is 0, hands
 * bean.getData() to the model view's onDataLoaded. Non-zero codes, HTTP errors, a null parse
 * result and no network reach onError instead, with the server message, the response message or a
 * fixed Chinese text.
 */
package com.galnenia.app.ui.wire.detail;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.WireOrderDetailBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class OrderDetailCallback implements HttpCallback {

    final WireOrderDetailModelImpl model;

    OrderDetailCallback(WireOrderDetailModelImpl model) {
        this.model = model;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {

    }

    @Override
    public void onError(Response<String> response) {
        model.view.onError(response.message());
    }

    @Override
    public void onSuccess(Response<String> response, int requestCode) {
        Gson gson = new Gson();
        WireOrderDetailBean bean = gson.fromJson(response.body(),
                new WireOrderDetailTypeToken(this).getType());
        if (bean != null) {
            if (bean.getCode() == 0) {
                // A code of 0 is the only success signal, and the data list is forwarded as
                // parsed.
                model.view.onDataLoaded(bean.getData());
            } else {
                model.view.onError(bean.getMsg());
            }
        } else {
            model.view.onError("数据为空");
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onNoNetwork() {
        model.view.onError("网络异常");
    }

}
