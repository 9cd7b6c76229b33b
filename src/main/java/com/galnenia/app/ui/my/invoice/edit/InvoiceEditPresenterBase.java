/*
 * Base presenter type tying an InvoiceEditView to an InvoiceEditModel.
 */
package com.galnenia.app.ui.my.invoice.edit;

import com.galnenia.app.base.BasePresenter;

public abstract class InvoiceEditPresenterBase<V extends InvoiceEditView, M extends InvoiceEditModel> extends BasePresenter<V, M> {
}
