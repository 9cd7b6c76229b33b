/*
 * Connects the quote detail activity to QuotePriceModel. Each request method first registers this
 * presenter on the model and then starts the call. The model's callbacks come back here as
 * onError, onDataLoaded or onComplete. Nothing is requested while the model is null, and a result
 * that arrives while the view is null is dropped.
 */
package com.galnenia.app.ui.enquiry.tab.supp.detail;

import com.galnenia.app.ui.bean.InquirySuppOrderDetailBean;
import com.galnenia.app.ui.bean.InquirySuppQuotePriceCommitBean;

import java.util.List;

public class QuotePricePresenter extends InquirySuppOrderDetailPresenter<InquirySuppOrderDetailActivity, QuotePriceModel> implements InquirySuppOrderDetailModel.Callback {



    public void commitQuotePrice(InquirySuppQuotePriceCommitBean bean) {
        if (null != model){
            // Registering first makes the response callback report to this presenter.
            model.setPresenter(this);
            model.commitQuotePrice(bean);
        }
    }

    @Override
    public void onError(String msg) {
        if (null != view) {
            view.showError(msg);
        }
    }

    @Override
    public void onDataLoaded(List<InquirySuppOrderDetailBean.DataBean> dataList) {
        if (null != view) {
            view.showDetail(dataList);
        }
    }

    public void loadQuoteDetails(String inquiryId) {
        if (null != model){
            model.setPresenter(this);
            model.loadQuoteDetails(inquiryId);
        }
    }

    @Override
    public void onComplete() {
        if (null != view) {
            // A successful commit ends by calling the view's initPresenter rather than showing a
            // message.
            view.initPresenter();
        }

    }
}
