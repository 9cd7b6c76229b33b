/*
 * Requests the stored user's invoices with a GET, and InvoiceQueryCallback reports the result to
 * presenter.
 */
package com.galnenia.app.ui.my.invoice.list;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class InvoiceListModel implements InvoiceListContract {
    /**
     * InvoiceQueryCallback reads this for each reported outcome, so setPresenter must run before
     * loadInvoices or the callback fails with a null pointer.
     */
    ListCallback presenter;

    public void loadInvoices() {
        String userId = (String) SpUtil.get("userid","");
        Map<String,String> params = new HashMap<>();
        params.put("userId",userId);
        HttpUtil.get(0,AppConfig.baseUrl+"v1/invoice/queryInvoice",params,"INVOICE_QUERY_INVOICE",new InvoiceQueryCallback(this));
    }

    public void setPresenter(ListCallback listCallback){
        this.presenter = listCallback;
    }
}
