/*
 * Narrows BasePresenter to inquiry detail views and models, and adds no members.
 */
package com.galnenia.app.ui.enquiry.detail;

import com.galnenia.app.base.BasePresenter;

public abstract class InquiryDetailBasePresenter<V extends InquiryDetailViewContract,M extends InquiryDetailContract> extends BasePresenter<V,M>{

}
