/*
 * Handles the HTTP reply to submitWxOrder. It parses the body as GoodsOrderCommitBean and reports
 * to the model's Callback either the created order's first data entry or a message. Unlike
 * GoodsOrderBaseCallback, it hands order data on through showData instead of calling onSuccess.
 */
package com.galnenia.app.ui.order;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.GoodsOrderCommitBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class GoodsOrderCommitCallback implements HttpCallback {
    final GoodsOrderModel model;

    GoodsOrderCommitCallback(GoodsOrderModel model) {
        super();
        this.model = model;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(Response<String> response) {
        this.model.callback.onError(response.message());
    }

    @Override
    public void onSuccess(Response<String> response, int code) {
        GoodsOrderCommitBean orderBean = (GoodsOrderCommitBean) new Gson().fromJson(response.body(),new GoodsOrderCommitToken(this).getType());
        if (orderBean != null) {
            if (orderBean.getCode() == 0) {
                // Code 0 alone is not enough: the data list must be non-null and non-empty, and
                // its first entry non-null. Otherwise the server msg is shown even on code 0. Only
                // element 0 is used, so any further entries are dropped.
                if(orderBean.getData()!=null && orderBean.getData().size()>0 && orderBean.getData().get(0)!=null){
                    this.model.callback.showData(orderBean.getData().get(0));
                }else{
                    this.model.callback.showMessage(orderBean.getMsg());
                }
            } else {
                this.model.callback.showMessage(orderBean.getMsg());
            }
        } else {
            // Reached when Gson returns null, as it does for an empty body.
            this.model.callback.showMessage("数据为空");
        }
    }

    @Override
    public void onNoNetwork() {
        this.model.callback.showMessage("网络异常");

    }
    @Override
    public void onStart(Request<String, ? extends Request> request) {

    }
}
