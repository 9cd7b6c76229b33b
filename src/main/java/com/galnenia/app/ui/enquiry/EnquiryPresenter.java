/*
 * Relays between EnquiryCableFragment and EnquiryModel. fetchInquiries registers this presenter
 * with the model before each request. The two callbacks forward results to the fragment only while
 * a view is attached.
 */
package com.galnenia.app.ui.enquiry;

import com.galnenia.app.ui.bean.InquiryDetailsBean;

import java.util.List;

public class EnquiryPresenter extends BaseEnquiryPresenter<EnquiryCableFragment, EnquiryModel> implements EnquiryContract.EnquiryPresenterView {
    @Override
    public void showInquiries(List<InquiryDetailsBean.DataBean> list) {
        if (view != null) {
            view.showList(list);
        }
    }

    @Override
    public void showError(String msg) {
        if (view != null) {
            view.showError(msg);
        }
    }

    /**
     * Nothing is requested while no model is attached.
     */
    public void fetchInquiries(String userId, int page) {
        if (model != null) {
            model.setView(this);
            model.fetchInquiries(userId, page);
        }

    }
}
