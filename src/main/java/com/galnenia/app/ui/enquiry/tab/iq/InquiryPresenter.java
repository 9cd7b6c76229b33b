/*
 * Links InquiryOrderTabFragment and InquiryModel. loadList registers the presenter as the model's
 * listener before each request. Success or error is forwarded to the view only while one is
 * attached.
 */
package com.galnenia.app.ui.enquiry.tab.iq;

import com.galnenia.app.ui.bean.InquiryDetailsBean;

import java.util.List;

/**
 * 询单
 */
public class InquiryPresenter extends InquiryBasePresenter<InquiryOrderTabFragment, InquiryModel> implements InquiryContract.Listener {

    /**
     * 加载询单
     */
    public void loadList(int purseType, String uid, int page) {
        // With no model, loadList does nothing and the view is never called back.
        if (model != null) {
            model.setListener(this);
            model.requestList(purseType, uid, page);
        }
    }

    @Override
    public void onSuccess(List<InquiryDetailsBean.DataBean> res) {
        if (view != null) {
            view.showInquiries(res);
        }
    }


    @Override
    public void onError(String error) {
        if (view != null) {
            view.showError(error);
        }
    }

}
