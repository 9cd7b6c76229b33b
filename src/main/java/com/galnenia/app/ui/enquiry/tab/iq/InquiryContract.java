/*
 * Model-side contract whose nested Listener receives either a list of inquiry rows or an error
 * message for a request.
 */
package com.galnenia.app.ui.enquiry.tab.iq;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.InquiryDetailsBean;

import java.util.List;

/**
 * 询单
 */
public interface InquiryContract extends BaseModel {
    interface Listener {
        void onSuccess(List<InquiryDetailsBean.DataBean> res);

        void onError(String error);
    }
}
