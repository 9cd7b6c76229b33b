/*
 * Turns the brands HTTP response into calls on the model's listener. A parsed bean with code 0 and
 * non-null data goes to showBrands, and every other outcome becomes a message or an error.
 */
package com.galnenia.app.ui.home.brands;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.HomeBrandsBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class BrandsResponseCallback implements HttpCallback {

    final BrandsModel model;

    BrandsResponseCallback(BrandsModel brandsModel) {
        this.model = brandsModel;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(Response<String> response) {
        // The response's own message text is passed on as the error.
        model.listener.onError(response.message());
    }

    @Override
    public void onSuccess(Response<String> response, int status) {
        Gson gson = new Gson();
        // The type token supplies HomeBrandsBean as the target type. Gson returns null for a null
        // body, which falls through to the outer else branch.
        HomeBrandsBean bean = gson.fromJson(response.body(), new BrandsTypeToken(this).getType());
        if(bean != null) {
            // A non-null but empty data list still counts as success here and reaches showBrands,
            // which then shows an empty grid.
            if(bean.getCode() == 0 && bean.getData() != null) {
                model.listener.showBrands(bean.getData());
            }else {
                model.listener.showMessage(bean.getMsg());
            }
        }else {
            // A fixed message is sent when parsing yields no bean at all.
            model.listener.showMessage("数据为空");
        }
    }

    @Override
    public void onNoNetwork() {
        model.listener.showMessage("网络异常");
    }
	
}
