/*
 * Parses the receipt-confirmation response into a BaseBean. Code 0 calls the model view's
 * onSuccess, while other codes, HTTP errors, a null parse result and no network call onError with
 * the server message, the response message, 数据为空 or 网络异常.
 */
package com.galnenia.app.ui.wire.detail;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class ReceiveConfirmCallback implements HttpCallback {

    final WireOrderDetailModelImpl model;

    ReceiveConfirmCallback(WireOrderDetailModelImpl model) {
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
        BaseBean bean = gson.fromJson(response.body(),
                new ReceiveConfirmTypeToken(this).getType());
        if (bean != null) {
            if (bean.getCode() == 0) {
                // Unlike the cancel callback, success here goes to onSuccess rather than onFinish,
                // so the presenter runs a different follow-up.
                model.view.onSuccess();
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
