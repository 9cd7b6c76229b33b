/*
 * Handles the reply to the cart-count request sent by MainModel.requestData. A successful reply is
 * parsed into a BaseBean, and either the count or a message goes to the model's listener. Every
 * outcome, including no network and transport errors, is reported through model.listener. The
 * listener must therefore be set on the model before the reply arrives.
 */
package com.galnenia.app.ui.main;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 购物车数量回调
 */

class CartNumCallback implements HttpCallback {
    final MainModel model;

    CartNumCallback(MainModel mainmodel) {
        model = mainmodel;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(Response<String> response) {
        // Transport failures show the response's own message rather than a fixed text.
        model.listener.showMessage(response.message());
    }

    @Override
    public void onSuccess(Response<String> response, int index) {
        Gson gson = new Gson();
        // The anonymous-style token subclass is needed because Gson needs the generic type at
        // runtime; the callback reference passed in plays no part in parsing.
        BaseBean bean = (BaseBean) gson.fromJson(response.body(), (new BaseBeanType(this)).getType());
        if (bean != null) {
            // Code 0 means success: for example, a body of {code:0,count:3} calls setCartCount(3),
            // while any other code shows the server's msg instead.
            if (bean.getCode() == 0) {
                model.listener.setCartCount(bean.getCount());
            } else {
                model.listener.showMessage(bean.getMsg());
            }
        } else {
            // Gson returns null for an empty body, which lands here.
            model.listener.showMessage("数据为空");
        }
    }

    @Override
    public void onNoNetwork() {
        model.listener.showMessage("网络异常");
    }
}
