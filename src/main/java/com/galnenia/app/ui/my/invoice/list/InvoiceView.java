/*
 * Marker view type that ties InvoiceFragment to the list presenter's generic bound.
 */
package com.galnenia.app.ui.my.invoice.list;

import com.galnenia.app.base.IView;

public interface InvoiceView extends IView {
}
