/*
 * Restricts BasePresenter's type arguments to the supplier order list view and model.
 */
package com.galnenia.app.ui.enquiry.tab.supp.list;

import com.galnenia.app.base.BasePresenter;

public abstract class BaseListPresenter<V extends InquirySuppOrderListView, M extends InquirySuppOrderListModel> extends BasePresenter<V, M> {

}
