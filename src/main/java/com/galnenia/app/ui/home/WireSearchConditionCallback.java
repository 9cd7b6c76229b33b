/*
 * Parses the wire search-condition response into a WireSearchConditionBean and gives its data to
 * the view's showWireSearch through the HomeModelImpl it was built with. A null parse shows 数据为空,
 * and a bad code shows the server's msg. Transport failures and lost network also go to
 * showMessage rather than onError.
 */
package com.galnenia.app.ui.home;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.WireSearchConditionBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

/**
 * 获取电线搜索条件类型
 */
class WireSearchConditionCallback implements HttpCallback {
   final HomeModelImpl presenter;

    WireSearchConditionCallback(HomeModelImpl presenter) {this.presenter = presenter; }
    @Override
    public void onStart(Request<String, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<String> response, int type) {
        Gson gson = new Gson();
        WireSearchConditionBean bean = gson.fromJson(response.body(), new WireSearchConditionTypeToken(this)
                .getType());
        if (bean != null) {
            // Success needs only code 0 and non-null data, so an empty condition list is still
            // passed on to showWireSearch.
            if ((bean.getCode() == 0) && (bean.getData()!=null)) {
                List<WireSearchConditionBean.DataBean> data = bean.getData();
                presenter.view.showWireSearch(data);
            } else {
                presenter.view.showMessage(bean.getMsg());
            }
        }else{
            presenter.view.showMessage("数据为空");
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(Response<String> response) {
        // Transport failures are shown as plain messages, the same path used for server-side
        // errors.
        presenter.view.showMessage(response.message());
    }

    @Override
    public void onNoNetwork() {

        presenter.view.showMessage("网络异常");
    }
}
