/*
 * Turns the HTTP outcome into a call on the model's callback. A body with code 0 and non-null data
 * goes to onSuccess; any other code sends the server's msg to onFailure. A body that Gson parses
 * to null, and network or transport errors, are reported as failures with fixed or response
 * messages.
 */
package com.galnenia.app.ui.cart.detail;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.GoodsDetailsBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class ProductDetailsRequestCallback implements HttpCallback {
    final ProductDetailsModel model;
    ProductDetailsRequestCallback(ProductDetailsModel model) {
        this.model = model;
    }
    @Override
    public void onError(Response<String> response) {
        model.callback.onFailure(response.message());
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {

    }

    @Override
    public void onNoNetwork() {
        model.callback.onFailure("网络异常");
    }

    @Override
    public void onSuccess(Response<String> response, int tokenType) {
        Gson gson = new Gson();
        // Gson parses the body into a GoodsDetailsBean, and an empty body yields null.
        GoodsDetailsBean goodsDetailsBean = gson.fromJson(response.body(), new ProductDetailsTypeToken(this).getType());
        if (goodsDetailsBean != null) {
            // For example, code 1 reports a failure with the server's msg even if data is present.
            if (goodsDetailsBean.getCode() == 0 && goodsDetailsBean.getData() != null) {
                model.callback.onSuccess(goodsDetailsBean.getData());
            } else {
                model.callback.onFailure(goodsDetailsBean.getMsg());
            }
        } else {
            model.callback.onFailure("数据为空");
        }
    }
}
