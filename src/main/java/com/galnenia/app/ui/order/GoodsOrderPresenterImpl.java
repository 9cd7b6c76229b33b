/*
 * Connects the order screen to GoodsOrderModel. Each submit call registers this presenter as the
 * model's callback and starts the request, and each callback outcome is forwarded to the activity
 * only while one is attached.
 */
package com.galnenia.app.ui.order;

import com.galnenia.app.ui.bean.GoodsOrderCommitBean;
import com.galnenia.app.ui.bean.OrderCommitBean;

import java.util.List;

public class GoodsOrderPresenterImpl extends GoodsOrderBasePresenter<GoodsOrderActivity, GoodsOrderModel> implements GoodsOrderContract.Callback {

    /**
     * @param msg 仅仅在失败的时候回调该方法，成功不会回调
     */
    @Override
    public void onError(String msg) {
        // Transport errors and server messages both end in onOrderFailed, so the view shows them
        // the same way.
        if (view != null) {
            view.onOrderFailed(msg);
        }
    }

    /**
     * 仅仅在成功的时候回调该方法，失败不会回调
     */
    @Override
    public void onSuccess() {
        // Plain order success carries no data; the view is notified by a call to its
        // initPresenter.
        if (view != null) {
            view.initPresenter();
        }
    }

    /**
     * 提交订单，做成功的处理
     */
    @Override
    public void showData(GoodsOrderCommitBean.DataBean data) {
        if (view != null) {
            view.onOrderCreated(data);
        }
    }
    /**
     * 提交订单，做失败的处理
     */
    @Override
    public void showMessage(String data) {
        if (view != null) {
            view.onOrderFailed(data);
        }
    }

    public void submitOrder(List<OrderCommitBean> list, String addressId, String invoiceId, String remark, String productId, int fromWhere) {
        // With no model attached the call does nothing, and the view hears nothing back.
        if (model != null) {
            model.setCallback(this);
            model.submitOrder(list, addressId, invoiceId, remark, productId, fromWhere);
        }
    }

    public void submitWxOrder(List<OrderCommitBean> list, String addressId, String invoiceId, String remark, String productId, int fromWhere) {
        if (model != null) {
            // Setting the callback on every call keeps the model's shared field pointing at this
            // presenter before the reply can arrive.
            model.setCallback(this);
            model.submitWxOrder(list, addressId, invoiceId, remark, productId, fromWhere);
        }
    }
}
