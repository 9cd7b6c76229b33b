/*
 * Turns the home banner response into a HomeBean and passes the outcome to the view held by the
 * HomeModelImpl it was built with. A good result goes to showBanners. A failed parse, a server
 * error, a transport failure or lost network each become a message or error call instead.
 */
package com.galnenia.app.ui.home;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.HomeBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 首页轮播图
 */
class HomeBannerCallback implements HttpCallback {
    final HomeModelImpl presenter;

    HomeBannerCallback(HomeModelImpl presenter) {this.presenter = presenter; }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<String> response, int type) {
        Gson gson = new Gson();
        HomeBean homeBean = gson.fromJson(response.body(), new HomeBeanTypeToken(this)
                .getType());
        // Gson yields null when there is nothing to parse, for example a null body, and that case
        // shows 数据为空.
        if (homeBean != null) {
            // Code 0 with non-null data is the only success, so an empty banner list still reaches
            // showBanners. Any other code shows the server's msg.
            if (homeBean.getCode() == 0 && homeBean.getData() != null) {
                presenter.view.showBanners(homeBean.getData());
            } else {
                presenter.view.showMessage( homeBean.getMsg());
            }
        }else{
            presenter.view.showMessage("数据为空");
        }
    }

    @Override
    public void onError(Response<String> response) {
        // Transport failures go to the view's onError rather than showMessage.
        presenter.view.onError(response.message());
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onNoNetwork() {
        presenter.view.showMessage("网络异常");
    }
}
