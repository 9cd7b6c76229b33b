package com.galnenia.app.ui.enquiry.tab.iq;

import com.galnenia.app.base.BasePresenter;

/**
 * 询单
 */
public abstract class InquiryBasePresenter<V extends InquiryView,M extends InquiryContract> extends BasePresenter<V,M> {
}
