/*
 * Turns the cart list HTTP response into one view call. The body is parsed with Gson as
 * CartListBean: code 0 with non-null data goes to showCartList with the data and count, and any
 * other case goes to showMessage with the server message. A null parse result or a missing network
 * gives a fixed message.
 */
package com.galnenia.app.ui.cart;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.CartListBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class CartListCallback implements HttpCallback{
        final CartModel presenter;

    CartListCallback(CartModel presenter) {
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
            // Transport errors go to onError with the response message, not to showMessage.
            presenter.view.onError(response.message());
        }

        @Override
        public void onSuccess(Response<String> response, int what) {
            CartListBean bean = new Gson().fromJson(response.body(), new TypeToken<CartListBean>() {
            }.getType());
            if (bean != null) {
                if (bean.getCode() == 0 && bean.getData() != null) {
                    presenter.view.showCartList(bean.getData(),bean.getCount());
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
