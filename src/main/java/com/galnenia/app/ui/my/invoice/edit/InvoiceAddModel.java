package com.galnenia.app.ui.my.invoice.edit;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts a new invoice, or an edited one with its id. InvoiceAddCallback reports through
 * presenter, so setPresenter must run before addInvoice.
 */
public class InvoiceAddModel implements InvoiceEditModel{
    Callback presenter;

    public void setPresenter(Callback presenter) {
        this.presenter = presenter;
    }

    public void addInvoice(String invoiceType,int isPersonal,String invoiceTitle,String taxPayId,
                           String registerAddress,String registerTel,String registerBank
            ,String bankAccount,boolean isDefault,String invoiceId) {
        // If no user id is stored, an empty string is sent.
        String userId = (String) SpUtil.get("userid","");
        Map<String,String> params = new HashMap<>();
        params.put("userId",userId);
        params.put("invoiceType",invoiceType);
        // isPersonal goes as its decimal text, and isDefault as "true" or "false".
        params.put("isPersonal",String.valueOf(isPersonal));
        params.put("invoiceTitle",invoiceTitle);
        params.put("taxPayId",taxPayId);
        // The server key is "registerAdd", not "registerAddress".
        params.put("registerAdd",registerAddress);
        params.put("registerTel",registerTel);
        params.put("registerBank",registerBank);
        params.put("bankAccount",bankAccount);
        params.put("isDefault", String.valueOf(isDefault));
        // The edited invoice's id, or "" for a new one.
        params.put("id",invoiceId);
        HttpUtil.post(0,AppConfig.baseUrl+"v1/invoice/addInvoice",params,"INVOICE_ADD_INVOICE",new InvoiceAddCallback(this));
    }
}
