/*
 * Parses the home brand-image response into a HomeBrandsBean and routes the result to the view
 * reached through the HomeModelImpl it was built with. Success calls showBrands, and every other
 * outcome becomes a message or error call. It follows the same steps as the banner callback with a
 * different bean type.
 */
package com.galnenia.app.ui.home;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.HomeBrandsBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 首页品牌图片
 */
class HomeBrandsCallback implements HttpCallback {
    final HomeModelImpl presenter;

    HomeBrandsCallback(HomeModelImpl presenter) {this.presenter = presenter; }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<String> response, int type) {
        Gson gson = new Gson();
        HomeBrandsBean brandsBean = gson.fromJson(response.body(), new HomeBrandsTypeToken(this)
                .getType());
        // A null parse result, as from a null body, shows 数据为空 rather than reading fields from
        // null.
        if (brandsBean != null) {
            // Only code 0 with non-null data reaches showBrands, and an empty list counts as
            // success. Any other code shows the server's msg as it arrives.
            if (brandsBean.getCode() == 0 && brandsBean.getData() != null) {
                presenter.view.showBrands(brandsBean.getData());
            } else {
               presenter.view.showMessage( brandsBean.getMsg());
            }
        }else{
            presenter.view.showMessage("数据为空");
        }
    }

    @Override
    public void onError(Response<String> response) {
        // Transport failures go to the view's onError, not showMessage.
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
