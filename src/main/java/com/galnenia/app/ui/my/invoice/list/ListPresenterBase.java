/*
 * Narrows BasePresenter to invoice-list views and models, adding no members.
 */
package com.galnenia.app.ui.my.invoice.list;

import com.galnenia.app.base.BasePresenter;

public abstract class ListPresenterBase<V extends InvoiceView, M extends InvoiceListContract> extends BasePresenter<V, M>{
}
