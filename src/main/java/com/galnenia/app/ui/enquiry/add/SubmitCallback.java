/*
 * Turns the submit response into a BaseBean and reports to the model's callback. A code of 0 calls
 * onSuccess with the message, any other code calls onFailure with it, and a null parse reports a
 * fixed empty-data text. HTTP errors pass response.message() and a missing network passes a fixed
 * text.
 */
package com.galnenia.app.ui.enquiry.add;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;

class SubmitCallback implements HttpCallback {
    final EnquiryModelImpl model;

    SubmitCallback(EnquiryModelImpl model) {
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
        model.callback.onFailure(response.message());
    }

    @Override
    public void onSuccess(Response<String> response, int what) {
        Gson gson = new Gson();
        Type type = new BaseBeanTypeToken(this).getType();
        // Gson yields null here for a null body, which the else branch reports.
        BaseBean bean = gson.fromJson(response.body(), type);
        if (bean != null) {
            if (bean.getCode() == 0) {
                model.callback.onSuccess(bean.getMsg());
            } else {
                model.callback.onFailure(bean.getMsg());
            }
        } else {
            model.callback.onFailure("数据为空");
        }
    }

    @Override
    public void onNoNetwork() {
        model.callback.onFailure("网络异常");
    }
}
