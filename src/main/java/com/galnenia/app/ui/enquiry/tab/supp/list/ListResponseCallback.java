/*
 * Parses the list endpoint's response and forwards the result to the LoadCallback stored on the
 * model it was built with. Code 0 leads to onSuccess with the rows and the count. Otherwise
 * onError receives the server message, or a fixed message for malformed JSON, a null parse result,
 * a transport error or no network.
 */
package com.galnenia.app.ui.enquiry.tab.supp.list;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.InquirySuppOrderListBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class ListResponseCallback implements HttpCallback {

    final InquirySuppOrderListModelImpl model;

    ListResponseCallback(InquirySuppOrderListModelImpl model) {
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
        // The transport's message is passed on unchanged.
        model.callback.onError(response.message());
    }

    @Override
    public void onSuccess(Response<String> response, int id) {
        Gson gson = new Gson();
        InquirySuppOrderListBean listBean;
        // Malformed JSON is reported through onError instead of propagating. The return also stops
        // listBean from being read while unassigned.
        try {
            listBean = gson.fromJson(response.body(), new ListTypeToken(this).getType());
        } catch (JsonParseException e) {
            model.callback.onError("数据异常");
            return;
        }

        if (listBean != null) {
            if (listBean.getCode() == 0) {
                model.callback.onSuccess(listBean.getData(),listBean.getCount());
            } else {
                model.callback.onError(listBean.getMsg());
            }
        } else {
            // Gson yields null for an empty body, which ends here.
            model.callback.onError("数据为空");
        }
    }

    @Override
    public void onNoNetwork() {
        model.callback.onError("网络异常");
    }
}
