/*
 * Bridges HomeBrandsActivity and BrandsModel: requestData registers this presenter as the model's
 * listener and then starts the load, and each callback forwards to the view only while a view is
 * attached.
 */
package com.galnenia.app.ui.home.brands;

import com.galnenia.app.ui.bean.HomeBrandsBean;

import java.util.List;

/**
 * Passes parsed brands, and messages and errors, on to the activity.
 */
public class BrandsPresenter extends BrandsBasePresenter<HomeBrandsActivity, BrandsModel> implements BrandsContract.BrandsListener {

    @Override
    public void showMessage(String msg) {
        if (this.view != null) {
            this.view.showMessage(msg);
        }
    }

    @Override
    public void showBrands(List<HomeBrandsBean.DataBean> data) {
        if(view != null) {
            view.showBrands(data);
        }
    }

    @Override
    public void onError(String msg) {
        // Errors reach the screen through the same showMessage call as plain messages.
        if (this.view != null) {
            this.view.showMessage(msg);
        }
    }

    public void requestData() {
        if(model != null) {
            // Registering first means the response callback always finds this presenter as its
            // listener.
            model.setListener(this);
            model.loadData();
        }
    }


}
