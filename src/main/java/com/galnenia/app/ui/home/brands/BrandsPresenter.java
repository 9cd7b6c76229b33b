package com.galnenia.app.ui.home.brands;

import com.galnenia.app.ui.bean.HomeBrandsBean;

import java.util.List;

/**
 * Passes parsed brands on to the activity; messages and errors stop here.
 */
public class BrandsPresenter extends BrandsBasePresenter<HomeBrandsActivity, BrandsModel> implements BrandsContract.BrandsListener {

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showBrands(List<HomeBrandsBean.DataBean> data) {
        if(view != null) {
            view.showBrands(data);
        }
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Sets itself as the listener on every request, then starts the load; does nothing without a
     * model.
     */
    public void requestData() {
        if(model != null) {
            model.setListener(this);
            model.loadData();
        }
    }


}
