/*
 * Turns an upload response into an InquiryImageBean and reports to the model's callback. A code of
 * 0 hands the bean's data to onDataLoaded, any other code sends its message to onFailure, and a
 * null parse reports a fixed empty-data text. HTTP errors and a missing network also go to
 * onFailure.
 */
package com.galnenia.app.ui.enquiry.add;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.InquiryImageBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;

class UploadCallback implements HttpCallback {
    final EnquiryModelImpl model;

    UploadCallback(EnquiryModelImpl model) {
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
        Type type = new InquiryImageTypeToken(this).getType();
        // Gson yields null here for a null body, which the else branch reports.
        InquiryImageBean bean = gson.fromJson(response.body(), type);
        if (bean != null) {
            if (bean.getCode() == 0) {
                model.callback.onDataLoaded(bean.getData());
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
