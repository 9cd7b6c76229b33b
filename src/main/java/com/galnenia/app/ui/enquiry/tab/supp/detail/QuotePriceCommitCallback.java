/*
 * Turns the server's reply to a quote-price commit into calls on the presenter of the
 * QuotePriceModel it was built with. A body with code 0 leads to onComplete. Any other code, a
 * null parse result, a transport error or no network each end in onError with a message.
 */
package com.galnenia.app.ui.enquiry.tab.supp.detail;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class QuotePriceCommitCallback implements HttpCallback {

    final QuotePriceModel model;

    QuotePriceCommitCallback(QuotePriceModel model) {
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
        model.presenter.onError(response.message());
    }


    @Override
    public void onSuccess(Response<String> response, int id) {
        Gson gson = new Gson();

        // Gson returns null for an empty body, which falls to the fixed message below.
        BaseBean baseBean = gson.fromJson(response.body(), new BaseBeanTypeToken(this).getType());

        if (baseBean != null) {
            if (baseBean.getCode() == 0) {
                model.presenter.onComplete();
            } else {
                model.presenter.onError(baseBean.getMsg());
            }
        } else {
            model.presenter.onError("数据为空");
        }
    }


    @Override
    public void onNoNetwork() {
        model.presenter.onError("网络异常");
    }
}
