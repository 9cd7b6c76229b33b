/*
 * Model contract for enquiries. EnquiryModelImpl's HTTP callbacks report into ResultCallback.
 */
package com.galnenia.app.ui.enquiry.add;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.InquiryImageBean;

import java.util.List;

public interface EnquiryModel extends BaseModel {
    interface ResultCallback{
        void onFailure(String error);
        void onSuccess(String message);
        /**
         * Receives the records of one uploaded image.
         */
        void onDataLoaded(List<InquiryImageBean.DataBean> data);
    }
}
