/*
 * Requests the inquiry list for a user and a status. The parsed outcome is handed to the listener
 * set beforehand.
 */
package com.galnenia.app.ui.enquiry.tab.iq;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 询单
 */
public class InquiryModel implements InquiryContract {
    Listener listener;

    public void requestList(int purseType, String uid, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        map.put("status", String.valueOf(purseType));

        // setListener must be called first, because InquiryResponseCallback calls listener without
        // a null check.
        HttpUtil.get(0, AppConfig.baseUrl + "v1/iq/getIList", map, "IQ_GET_INQUIRY_GET_ILIST", new InquiryResponseCallback(this));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
