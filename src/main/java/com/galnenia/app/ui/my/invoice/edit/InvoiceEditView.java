/*
 * View contract for the invoice edit screen; adds nothing to IView.
 */
package com.galnenia.app.ui.my.invoice.edit;

import com.galnenia.app.base.IView;

public interface InvoiceEditView extends IView {
}
