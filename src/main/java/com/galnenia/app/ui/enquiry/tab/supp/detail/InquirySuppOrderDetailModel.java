/*
 * Model contract whose Callback reports a load as an error message, a list of detail entries, or
 * completion.
 */
package com.galnenia.app.ui.enquiry.tab.supp.detail;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.InquirySuppOrderDetailBean;

import java.util.List;

public interface InquirySuppOrderDetailModel extends BaseModel {
    interface Callback {
        void onError(String errorMsg);
        void onDataLoaded(List<InquirySuppOrderDetailBean.DataBean> data);
        void onComplete();
    }
}
