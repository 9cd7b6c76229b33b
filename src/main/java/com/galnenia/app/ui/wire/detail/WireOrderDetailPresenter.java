/*
 * Connects the order-detail screen to its model. Each request method registers this presenter on
 * the model with setView and then starts the call. The model's callbacks reach the activity only
 * while a view is attached, and requests are skipped when no model is set.
 */
package com.galnenia.app.ui.wire.detail;

import com.galnenia.app.ui.bean.WireOrderDetailBean;

import java.util.List;

public class WireOrderDetailPresenter extends BaseWireOrderPresenter<WireOrderDetailActivity, WireOrderDetailModelImpl>
        implements WireOrderDetailModel.WireOrderDetailCallback {
    @Override
    public void onError(String message) {
        if (view != null) {
            view.onError(message);
        }
    }

    public void loadOrderDetail(String orderId) {
        if (model != null) {
            model.setView(this);
            model.loadOrderDetail(orderId);
        }
    }

    @Override
    public void onDataLoaded(List<WireOrderDetailBean.DataBean> dataList) {
        if (view != null) {
            view.showOrders(dataList);
        }
    }

    public void cancelOrder(String orderId, String reason) {
        if (model != null) {
            model.setView(this);
            model.cancelOrder(orderId, reason);
        }
    }

    /**
     * A confirmed receipt is relayed as view.bindPresenter, while a successful cancel arrives
     * through onFinish below and becomes view.initPresenter.
     */
    @Override
    public void onSuccess() {
        if (view != null) {
            view.bindPresenter();
        }
    }

    @Override
    public void onFinish() {
        if (view != null) {
            view.initPresenter();
        }
    }

    public void confirmReceive(String orderId) {
        if (model != null) {
            model.setView(this);
            model.confirmReceive(orderId);
        }
    }

}
