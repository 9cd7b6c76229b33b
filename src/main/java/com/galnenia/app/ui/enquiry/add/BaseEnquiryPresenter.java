/*
 * Abstract presenter base fixing the view to AddEnquiryView and the model to EnquiryModel.
 */
package com.galnenia.app.ui.enquiry.add;

import com.galnenia.app.base.BasePresenter;

public abstract class BaseEnquiryPresenter<V extends AddEnquiryView, M extends EnquiryModel> extends BasePresenter<V, M> {
}
