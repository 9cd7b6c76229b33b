/*
 * Parses the logistics response into a LogisticsListBean and routes it to the model's callback.
 * showLogistics handles code 0 with non-null data, showMessage handles other codes, a null result
 * or no network, and onError is used only for HTTP errors.
 */
package com.galnenia.app.ui.wire.logistics;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.LogisticsListBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class LogisticsQueryCallback implements HttpCallback {

    final LogisticsModelImpl model;

    LogisticsQueryCallback(LogisticsModelImpl model) {
        this.model = model;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {

    }

    @Override
    public void onError(Response<String> response) {
        model.callback.onError(response.message());
    }

    @Override
    public void onSuccess(Response<String> response, int requestCode) {
        Gson gson = new Gson();
        LogisticsListBean bean = gson.fromJson(response.body(),
                new LogisticsListTypeToken(this).getType());
        if (bean != null) {
            // A code of 0 with null data also falls to showMessage, which then carries the
            // server's msg rather than a list.
            if (bean.getCode() == 0 && bean.getData() != null) {
                model.callback.showLogistics(bean.getData());
            } else {
                model.callback.showMessage(bean.getMsg());
            }
        } else {
            model.callback.showMessage("数据为空");
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onNoNetwork() {
        model.callback.showMessage("网络异常");
    }

}
