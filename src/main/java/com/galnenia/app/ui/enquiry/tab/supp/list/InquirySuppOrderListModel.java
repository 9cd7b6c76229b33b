/*
 * Declares the list model and its LoadCallback, which receives either an error message or one page
 * of rows plus a count.
 */
package com.galnenia.app.ui.enquiry.tab.supp.list;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.InquirySuppOrderListBean;

import java.util.List;

public interface InquirySuppOrderListModel extends BaseModel {


    interface LoadCallback {

        void onError(String msg);

        void onSuccess(List<InquirySuppOrderListBean.DataBean> data, int count);
    }

}
