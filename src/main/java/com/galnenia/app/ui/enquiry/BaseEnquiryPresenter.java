/*
 * Declares no members of its own; it bounds the presenter's view type to EnquiryView and its model
 * type to EnquiryContract.
 */
package com.galnenia.app.ui.enquiry;

import com.galnenia.app.base.BasePresenter;

public abstract class BaseEnquiryPresenter<V extends EnquiryView, M extends EnquiryContract> extends BasePresenter<V, M> {
}
