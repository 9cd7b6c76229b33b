/*
 * Parses the article-detail response and routes it to the model's callback as success, message or
 * error. The rules match the list callback: only code 0 with non-null data reaches onSuccess.
 * model.callback is read when the reply arrives, so it must be set before the request.
 */
package com.galnenia.app.ui.home.alarmdetail;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.HomeAlarmDetailBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class AlarmArticleDetailsCallback implements HttpCallback {

    final AlarmArticleDetailsModelImpl model;

    AlarmArticleDetailsCallback(AlarmArticleDetailsModelImpl model) {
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
        model.callback.onError(response.message());
    }

    @Override
    public void onSuccess(Response<String> response, int id) {

        Gson gson = new Gson();
        // An empty body makes Gson return null, which produces the fixed empty-data message.
        HomeAlarmDetailBean bean = gson.fromJson(response.body(), new AlarmArticleDetailsTypeToken(this).getType());

        if (bean != null) {
            // A non-zero code, or code 0 with null data, sends the server's msg to onMessage
            // instead.
            if (bean.getCode() == 0) {
                if (bean.getData() != null) {
                    model.callback.onSuccess(bean.getData(), bean.getCount());
                } else {
                    model.callback.onMessage(bean.getMsg());
                }
            } else {
                model.callback.onMessage(bean.getMsg());
            }
        } else {
            model.callback.onMessage("数据为空");
        }
    }

    @Override
    public void onNoNetwork() {
        model.callback.onMessage("网络异常");
    }
}
