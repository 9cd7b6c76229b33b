/*
 * Sits between WireOrderTabFragment and WireOrderModel. Each request method registers this
 * presenter as the model's callback and forwards the call, and each callback method passes the
 * result on to the fragment. Requests are skipped when no model is attached, and results are
 * dropped when the view is gone.
 */
package com.galnenia.app.ui.wire.tab;

import com.galnenia.app.ui.bean.WireOrderBean;

import java.util.List;

public class WireOrderPresenter extends WireOrderBasePresenter<WireOrderTabFragment, WireOrderModel> implements WireOrderContract.Callback {

    public void loadOrders(int position, String userId, int page) {
        if (model != null) {
            // Registering again before each call makes the model report to this presenter even if
            // its callback was replaced.
            model.setCallback(this);
            this.model.requestOrders(position, userId, page);
        }
    }

    @Override
    public void onOrdersLoaded(List<WireOrderBean.DataBean> orders, int total) {
        if (view != null) {
            view.showOrders(orders, total);
        }
    }

    @Override
    public void onError(String error) {
        if (view != null) {
            view.showError(error);
        }
    }

    public void cancelOrder(String orderId, String reason) {
        if (model != null) {
            model.setCallback(this);
            this.model.cancelOrder(orderId, reason);
        }
    }

    @Override
    public void onCancelSuccess() {
        if (view != null) {
            view.onOrderCancelled();
        }
    }

    public void confirmReceive(String orderId) {
        if (model != null) {
            model.setCallback(this);
            this.model.receiveConfirm(orderId);
        }
    }

    @Override
    public void onReceiveSuccess() {
        if (view != null) {
            view.onReceiveConfirmed();
        }
    }

}
