/*
 * Handles the reply to MyCenterModel's personal-center request. The body is parsed into a
 * MyCenterInfoBean, and the data list, the server message or a fixed text goes to the model's
 * listener. Transport errors go to listener.onError, while no-network and empty-parse cases go to
 * showMessage.
 */
package com.galnenia.app.ui.my;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.MyCenterInfoBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class CenterInfoCallback implements HttpCallback {
    final MyCenterModel model;

    CenterInfoCallback(MyCenterModel myCenterModel) {
        model = myCenterModel;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {

    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(Response<String> response) {
        // Unlike CartNumCallback, transport errors use the separate onError path instead of
        // showMessage.
        model.listener.onError(response.message());
    }

    @Override
    public void onSuccess(Response<String> response, int index) {
        Gson gson = new Gson();
        MyCenterInfoBean bean = (MyCenterInfoBean) gson.fromJson(
                response.body(),
                (new CenterInfoType(this)).getType());
        if (bean != null) {
            // Success needs both code 0 and non-null data; code 0 with null data shows the server
            // message instead.
            if (bean.getCode() == 0 && bean.getData() != null) {
                //获取数据
                model.listener.showDataList(bean.getData());
            } else {
                model.listener.showMessage(bean.getMsg());
            }
        } else {
            // Reached when Gson yields null, as it does for an empty body.
            model.listener.showMessage("数据为空");
        }

    }

    @Override
    public void onNoNetwork() {
        model.listener.showMessage("网络异常");

    }

}
