/*
 * Handles HTTP responses for cart requests that return only a status. The body is parsed with Gson
 * as BaseBean: code 0 calls showEmpty, and any other code shows the server message. A null parse
 * result or a missing network shows a fixed message.
 */
package com.galnenia.app.ui.cart;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class BaseCallback implements HttpCallback{
        final CartModel presenter;

    BaseCallback(CartModel presenter) {
        this.presenter = presenter;
    }
    @Override
        public void onStart(Request<String, ? extends Request> request) {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onError(Response<String> response) {
            // Transport errors show the response message through showMessage rather than onError.
            presenter.view.showMessage(response.message());
        }

        @Override
        public void onSuccess(Response<String> response, int what) {
            BaseBean bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
            }.getType());
            // Gson returns null for an empty body, and that case lands in the fixed-message
            // branch.
            if (bean != null) {
                if (bean.getCode() == 0) {
                    presenter.view.showEmpty();
                } else {
                    presenter.view.showMessage(bean.getMsg());
                }
            } else {
                presenter.view.showMessage("数据为空");
            }
        }

        @Override
        public void onNoNetwork() {
            presenter.view.showMessage("网络异常");
        }
    }
