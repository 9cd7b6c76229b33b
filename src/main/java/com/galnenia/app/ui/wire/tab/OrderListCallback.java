/*
 * Handles the order-list response: the body is parsed into a WireOrderBean, and on code 0 its data
 * list and count go to onOrdersLoaded on the model's stored callback. A non-zero code forwards the
 * server message. A null parse, an HTTP error or a missing network each report onError with a
 * message instead.
 */
package com.galnenia.app.ui.wire.tab;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.WireOrderBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class OrderListCallback implements HttpCallback {

        final WireOrderModel model;

        OrderListCallback(WireOrderModel model) {
            this.model = model;
        }

        @Override
        public void onStart(Request<String, ? extends Request> request) {

        }

        @Override
        public void onSuccess(Response<String> response, int id) {
            WireOrderBean orderBean = new Gson().fromJson(response.body(),
                    new OrderListTypeToken(this).getType());
            if (orderBean != null) {
                if (orderBean.getCode() == 0) {
                    // getCount becomes the total that showOrders uses to decide whether load-more
                    // stays enabled.
                    model.callback.onOrdersLoaded(orderBean.getData(), orderBean.getCount());
                } else {
                    model.callback.onError(orderBean.getMsg());
                }
            } else {
                model.callback.onError("数据为空");
            }
        }

        @Override
        public void onError(Response<String> response) {
            model.callback.onError(response.message());
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onNoNetwork() {
            model.callback.onError("网络异常");
        }

    }
