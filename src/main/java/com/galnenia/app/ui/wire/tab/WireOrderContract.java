/*
 * Declares the model contract and the Callback that the response handlers use to report loaded
 * orders, a cancel or receipt success, or an error message.
 */
package com.galnenia.app.ui.wire.tab;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.WireOrderBean;

import java.util.List;

/**
 * 订单Contract接口
 */
public interface WireOrderContract extends BaseModel {

    interface Callback {
        void onOrdersLoaded(List<WireOrderBean.DataBean> orders, int total);
        void onError(String error);
        void onCancelSuccess();
        void onReceiveSuccess();
    }

}
