/*
 * Presenter for MyFragment that registers itself on the model, starts the center-info load and
 * passes the returned data list to the fragment. Messages and errors are received but not shown.
 */
package com.galnenia.app.ui.my;

import com.galnenia.app.ui.bean.MyCenterInfoBean;

import java.util.List;

public class MyCenterPresenter extends MyBasePresenter<MyFragment, MyCenterModel>
        implements MyCenterContract.MyCenterCallback {

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showDataList(List<MyCenterInfoBean.DataBean> data) {
        // The fragment may be gone when the asynchronous reply arrives; the data is then dropped.
        if (view != null) {
            view.setCenterInfo(data);
        }
    }

    @Override
    public void onError(String error) {

    }

    public void loadData() {
        if (model != null) {
            // Registering as listener before the request ensures the callback has a target when
            // the reply comes back.
            model.setListener(this);
            model.requestData();
        }
    }


}
