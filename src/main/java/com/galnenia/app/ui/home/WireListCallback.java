/*
 * Parses the recommended-wire response into a WireListBean and passes the result to the view
 * reached through the HomeModelImpl it holds. Success goes to showWires. A failed parse, a bad
 * server code, a transport failure and lost network all end in showMessage, so this callback never
 * calls the view's onError.
 */
package com.galnenia.app.ui.home;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.WireListBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 推荐电线
 */
class WireListCallback implements HttpCallback {
    final  HomeModelImpl presenter;

    WireListCallback(HomeModelImpl presenter) {this.presenter = presenter; }
    @Override
    public void onStart(Request<String, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<String> response, int type) {
        Gson gson = new Gson();
        WireListBean wireListBean = gson.fromJson(response.body(), new WireListTypeToken(this)
                .getType());
        // A null parse result, as from a null body, shows 数据为空 instead of touching the bean.
        if (wireListBean != null) {
            // Code 0 with non-null data is success even when the list is empty. Any other code
            // shows the server's msg.
            if (wireListBean.getCode() == 0 && wireListBean.getData() != null) {
                presenter.view.showWires(wireListBean.getData());
            } else {
                presenter.view.showMessage(wireListBean.getMsg());
            }
        }else{
            presenter.view.showMessage("数据为空");
        }
    }

    @Override
    public void onError(Response<String> response) {
        // Unlike the banner, brand and card callbacks, this sends the transport message to
        // showMessage instead of onError.
        presenter.view.showMessage(response.message());
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onNoNetwork() {

        presenter.view.showMessage("网络异常");
    }

}
