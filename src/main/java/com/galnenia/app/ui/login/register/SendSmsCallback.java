/*
 * Handles the SMS code response. It parses the body as a BaseBean: code 0 reports onSmsSent, any
 * other code reports the server's msg, and an empty parse result or a missing network reports a
 * fixed message. All results go to the model's current listener.
 */
package com.galnenia.app.ui.login.register;

import com.google.gson.Gson;
import com.galnenia.app.ui.bean.BaseBean;
import com.galnenia.app.net.HttpCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class SendSmsCallback implements HttpCallback {
    final RegisterModelImpl model;

    SendSmsCallback(RegisterModelImpl registerModelImpl) {
        model = registerModelImpl;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(Response<String> response) {
        // Transport errors pass the response message to onError, which the presenter shows as a
        // toast.
        model.listener.onError(response.message());
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {

    }

    @Override
    public void onSuccess(Response<String> response, int index) {
        BaseBean data = new Gson().fromJson(response.body(),
                new SendSmsTypeToken(this).getType());
        // Gson returns null for an empty body, which is reported as empty data.
        if (data != null) {
            // Only code 0 counts as sent. Example: code 1 shows the server's msg, and no countdown
            // starts.
            if (data.getCode() == 0)
                model.listener.onSmsSent();
            else {
                model.listener.onMessage(data.getMsg());
            }
        } else {
            model.listener.onMessage("数据为空");
        }

    }

    @Override
    public void onNoNetwork() {
        // Goes through onMessage, which also dismisses the loading indicator.
        model.listener.onMessage("网络异常");
    }

}
