/*
 * Parses the enquiry list reply into an InquiryDetailsBean with Gson and reports to the view held
 * by EnquiryModel. Code 0 with data calls showInquiries. Every other outcome calls showError with
 * the server message, a fixed text or the HTTP message.
 */
package com.galnenia.app.ui.enquiry;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.InquiryDetailsBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class EnquiryCallback implements HttpCallback {


    /**
     * Its view field is read only when a reply arrives, so the result goes to whatever setView
     * stored last.
     */
    final EnquiryModel model;

    EnquiryCallback(EnquiryModel model) {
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
        InquiryDetailsBean bean = gson.fromJson(response.body(), new EnquiryBeanTypeToken(this).getType());
        if (bean != null) {
            // A zero code with null data is still reported as an error, carrying the bean's
            // message.
            if (bean.getCode() == 0 && bean.getData() != null) {
                model.view.showInquiries(bean.getData());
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
