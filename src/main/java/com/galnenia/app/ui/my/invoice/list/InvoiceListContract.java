/*
 * Declares the callbacks through which the invoice list model reports either the loaded invoices
 * or an error message.
 */
package com.galnenia.app.ui.my.invoice.list;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.InvoiceBean;

import java.util.List;

public interface InvoiceListContract extends BaseModel {

    interface ListCallback{
        void onInvoicesLoaded(List<InvoiceBean.DataBean> invoiceBeans);
        void onError(String msg);
    }
}
