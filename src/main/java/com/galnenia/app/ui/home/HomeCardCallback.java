/*
 * Parses the home card response into a HomeCardBean whose data is a list of lists, and shows only
 * the first inner list through the view reached via the HomeModelImpl it holds. Every other
 * outcome ends in showMessage, except transport failures, which go to onError.
 */
package com.galnenia.app.ui.home;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.HomeCardBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

/**
 * 首页卡片
 */
class HomeCardCallback implements HttpCallback {
    final HomeModelImpl presenter;

    HomeCardCallback(HomeModelImpl presenter) {this.presenter = presenter; }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
    }

    /**
     * A null parse result shows 数据为空, and a non-zero code or null or empty data shows the
     * server's msg.
     */
    @Override
    public void onSuccess(Response<String> response, int type) {
        Gson gson = new Gson();
        HomeCardBean cardBean = gson.fromJson(response.body(), new HomeCardTypeToken(this)
                .getType());
        if (cardBean != null) {
            if (cardBean.getCode() == 0 && cardBean.getData() != null
                    && !cardBean.getData().isEmpty()) {
                // For data [[a, b], [c]], the cards shown are a and b, and [c] is never displayed.
                // The isEmpty check above keeps get(0) from throwing on an empty outer list.
                List<HomeCardBean.DataBean> dataBeans = cardBean.getData().get(0);
                presenter.view.showCards(dataBeans);
            } else {
                presenter.view.showMessage( cardBean.getMsg());
            }
        }else{
            presenter.view.showMessage( "数据为空");
        }
    }

    @Override
    public void onError(Response<String> response) {
        // Unlike a bad server code, a transport failure reaches the view's onError.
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
