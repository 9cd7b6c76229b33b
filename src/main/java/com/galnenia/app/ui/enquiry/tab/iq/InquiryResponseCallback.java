/*
 * Turns the HTTP response for the inquiry list into calls on the model's listener. Parsed JSON
 * with code 0 yields its data list, and any other code yields the server's message. A null parse,
 * an HTTP error or no network each yield an error string.
 */
package com.galnenia.app.ui.enquiry.tab.iq;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.InquiryDetailsBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class InquiryResponseCallback implements HttpCallback {
    final InquiryModel model;

    InquiryResponseCallback(InquiryModel model){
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
        model.listener.onError(response.message());
    }

    @Override
    public void onSuccess(Response<String> response, int id) {
        // Gson parses the body as InquiryDetailsBean using InquiryTypeToken's type. A null result,
        // as Gson returns for an empty body, goes to the last branch.
        InquiryDetailsBean inquiryDetailsBean = new Gson().fromJson(response.body(), new InquiryTypeToken(this).getType());
        if (inquiryDetailsBean != null) {
            if (inquiryDetailsBean.getCode() == 0) {//请求成功
                model.listener.onSuccess(inquiryDetailsBean.getData());
            } else {
                model.listener.onError(inquiryDetailsBean.getMsg());
            }
        } else {
            model.listener.onError("数据为空");
        }
    }

    @Override
    public void onNoNetwork() {
        model.listener.onError("网络异常");
    }
}
