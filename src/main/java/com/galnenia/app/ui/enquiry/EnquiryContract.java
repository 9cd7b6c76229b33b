/*
 * Model contract for enquiries. Its nested interface is the side the model reports to, with either
 * a list of results or an error message.
 */
package com.galnenia.app.ui.enquiry;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.InquiryDetailsBean;

import java.util.List;

public interface EnquiryContract extends BaseModel {


    interface EnquiryPresenterView {
        void showInquiries(List<InquiryDetailsBean.DataBean> list);

        void showError(String msg);
    }
}
