/*
 * Turns the cancel-order response into a BaseBean and reports to the model's view: code 0 calls
 * onFinish, and every other code passes the server message to onError. HTTP errors, a null result
 * and no network also go to onError.
 */
package com.galnenia.app.ui.wire.detail;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class CancelOrderCallback implements HttpCallback {

    final WireOrderDetailModelImpl model;

    CancelOrderCallback(WireOrderDetailModelImpl model) {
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
        // Gson yields null for an empty body, and the else branch below reports that as 数据为空.
        BaseBean bean = gson.fromJson(response.body(),
                new CancelOrderTypeToken(this).getType());
        if (bean != null) {
            if (bean.getCode() == 0) {
                model.view.onFinish();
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
