/*
 * Drives the invoice list. requestInvoices registers this presenter on the model and starts the
 * query. The model's callback comes back here and shows the invoices or the error on the fragment,
 * if the fragment is still attached.
 */
package com.galnenia.app.ui.my.invoice.list;

import com.galnenia.app.ui.bean.InvoiceBean;

import java.util.List;

public class InvoiceListPresenter extends ListPresenterBase<InvoiceFragment, InvoiceListModel> implements InvoiceListContract.ListCallback {
    public void requestInvoices() {
        if(model!=null){
            model.setPresenter(this);
            model.loadInvoices();
        }
    }

    @Override
    public void onInvoicesLoaded(List<InvoiceBean.DataBean> invoiceBeans) {
        if(view!=null){
            view.showInvoices(invoiceBeans);
        }
    }

    @Override
    public void onError(String msg) {
        if(view!=null){
            view.showError(msg);
        }
    }
}
