/*
 * Handles the receipt-confirmation response: the body is parsed into a BaseBean, and code 0
 * reports onReceiveSuccess to the model's stored callback. A non-zero code, a null parse, an HTTP
 * error or a missing network each report onError with a message. It follows the same steps as
 * CancelOrderCallback except for the success notification.
 */
package com.galnenia.app.ui.wire.tab;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.BaseBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class ReceiveConfirmCallback implements HttpCallback {

        /**
         * The callback field on this model is read only when the response arrives, so whichever
         * callback was set last receives the result.
         */
        final WireOrderModel model;

        ReceiveConfirmCallback(WireOrderModel model) {
            this.model = model;
        }

        @Override
        public void onStart(Request<String, ? extends Request> request) {

        }

        @Override
        public void onSuccess(Response<String> response, int id) {
            BaseBean baseBean = new Gson().fromJson(response.body(),
                    new ReceiveConfirmTypeToken(this).getType());
            if (baseBean != null) {
                if (baseBean.getCode() == 0) {
                    model.callback.onReceiveSuccess();
                } else {
                    model.callback.onError(baseBean.getMsg());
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
