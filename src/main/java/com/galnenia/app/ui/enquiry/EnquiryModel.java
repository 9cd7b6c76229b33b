/*
 * Sends the enquiry list GET for one user id and routes the reply through EnquiryCallback to the
 * view stored by setView. setView therefore has to be called before fetchInquiries.
 */
package com.galnenia.app.ui.enquiry;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class EnquiryModel implements EnquiryContract {

    EnquiryPresenterView view;

    public void setView(EnquiryPresenterView view) {
        this.view = view;
    }

    public void fetchInquiries(String userId, int page) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // Only userId goes into the query map; the request is tagged IQ_GET_INQUIRY_LIST.
        HttpUtil.get(0, AppConfig.baseUrl + "v1/iq/getInquirtDetails", map, "IQ_GET_INQUIRY_LIST", new EnquiryCallback(this));

    }

}
