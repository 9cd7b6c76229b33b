/*
 * Abstract presenter base pairing a detail view type with a detail model type; no members.
 */
package com.galnenia.app.ui.enquiry.tab.supp.detail;

import com.galnenia.app.base.BasePresenter;

public abstract class InquirySuppOrderDetailPresenter<V extends InquirySuppOrderDetailView, M extends InquirySuppOrderDetailModel> extends BasePresenter<V,M> {

}
