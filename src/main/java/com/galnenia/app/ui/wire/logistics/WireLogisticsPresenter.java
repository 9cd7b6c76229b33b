/*
 * Passes logistics queries to the model and hands returned lists to the activity; the error and
 * message callbacks do nothing.
 */
package com.galnenia.app.ui.wire.logistics;

import com.galnenia.app.ui.bean.LogisticsListBean;

import java.util.List;

public class WireLogisticsPresenter extends WireLogisticsBasePresenter<WireLogisticsActivity, LogisticsModelImpl>
        implements LogisticsModel.LogisticsCallback {

    @Override
    public void onError(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLogistics(List<LogisticsListBean.DataBean> data) {
        if (view != null) {
            view.showLogisticsList(data);
        }
    }

    /**
     * Re-registers itself on the model before each query, and does nothing when no model is
     * attached.
     */
    public void requestLogistics(String logistics, String logisticsno) {
        if (model != null) {
            model.setCallback(this);
            model.queryLogistics(logistics, logisticsno);
        }
    }

}
