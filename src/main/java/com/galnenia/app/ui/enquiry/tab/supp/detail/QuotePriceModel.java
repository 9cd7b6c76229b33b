/*
 * Starts the two network requests for the supplier quote screen and gives each one a callback. The
 * presenter must be set with setPresenter before either request, because a callback reads it only
 * when the response arrives.
 */
package com.galnenia.app.ui.enquiry.tab.supp.detail;

import com.google.gson.Gson;
import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.ui.bean.InquirySuppQuotePriceCommitBean;
import com.galnenia.app.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class QuotePriceModel implements InquirySuppOrderDetailModel {

    /**
     * QuotePriceCommitCallback reads this field when a response arrives. It stays null until
     * setPresenter runs.
     */
    Callback presenter;


    public void commitQuotePrice(InquirySuppQuotePriceCommitBean bean) {
        Gson gson = new Gson();

        // The whole bean becomes the JSON request body, and the headers map is sent empty.
        String json = gson.toJson(bean);

        Map<String, String> headers = new HashMap<>();
        HttpUtil.postJson(0, AppConfig.baseUrl + "v1/supp/inquiryQuote", headers, json, "SUPP_INQUIRY_QUOTE", new QuotePriceCommitCallback(this));
    }


    /**
     * 设置 presenter
     */
    public void setPresenter(Callback presenter) {
        this.presenter = presenter;
    }


    public void loadQuoteDetails (String inquiryId) {
        // The user id is read from SpUtil under "userid", with an empty string as the default.
        String userId = (String) SpUtil.get("userid", "");
        Map<String ,String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("inquiryId", inquiryId);
        HttpUtil.get(0, AppConfig.baseUrl + "v1/supp/getQuoteDetails", params, "SUPP_GET_QUOTE_DETAILS", new InquiryDetailCallback(this));
    }
}
