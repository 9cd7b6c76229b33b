/*
 * Turns the search-condition HTTP response into calls on the WireModel's current callback. The
 * body is parsed with Gson through WireSearchConditionTypeToken. Code 0 with non-null data goes to
 * showSearchConditions. Any other code shows the server's msg, a null parse shows a data-empty
 * message, and a transport error or no network also goes to showError.
 */
package com.galnenia.app.ui.wire;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.WireSearchConditionBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class WireSearchConditionCallback implements HttpCallback {
    final WireModel model;

    WireSearchConditionCallback(WireModel model) {
        this.model = model;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(Response<String> response) {
        // Passes the response's message text to showError.
        model.callback.showError(response.message());
    }

    @Override
    public void onSuccess(Response<String> response, int index) {
        // Gson returns null for an empty body, which leads to the else branch below; malformed
        // JSON throws instead.
        WireSearchConditionBean wireSearchConditionBean = (WireSearchConditionBean) new Gson().fromJson(response.body(), new WireSearchConditionTypeToken(this).getType());
        if (wireSearchConditionBean != null) {
            if (wireSearchConditionBean.getCode() == 0 && wireSearchConditionBean.getData() != null) {
                model.callback.showSearchConditions(wireSearchConditionBean.getData());
            } else {
                model.callback.showError(wireSearchConditionBean.getMsg());
            }
        } else {
            model.callback.showError("数据为空");
        }
    }

    @Override
    public void onNoNetwork() {
        model.callback.showError("网络异常");
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
    }
}
