/*
 * Declares the order-detail model type used in the presenter's model slot, adding only a nested
 * callback interface.
 */
package com.galnenia.app.ui.wire.detail;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.WireOrderDetailBean;

import java.util.List;

public interface WireOrderDetailModel extends BaseModel {

    /**
     * Four notifications a model request can send back. onDataLoaded carries the same list type
     * that WireOrderDetailActivity.showOrders accepts.
     */
    interface WireOrderDetailCallback {

        void onSuccess();

        void onError(String msg);

        void onDataLoaded(List<WireOrderDetailBean.DataBean> orderItemList);

        void onFinish();
    }

}
