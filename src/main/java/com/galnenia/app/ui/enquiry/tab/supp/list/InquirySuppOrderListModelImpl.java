/*
 * Builds the GET request for one page of supplier quote rows. It passes in a ListResponseCallback
 * that reports to the callback field, so setCallback must run first.
 */
package com.galnenia.app.ui.enquiry.tab.supp.list;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class InquirySuppOrderListModelImpl implements InquirySuppOrderListModel {

    LoadCallback callback;

    public void fetchList(int type, String userId, int page) {
        Map<String ,String> params = new HashMap<>();
        params.put("userId", userId);
        String uri;
        String tag ;
        // Type 0 uses the all-quotes endpoint with no type parameter, and other values use the
        // by-type endpoint.
        if (type == 0) {
            uri = "v1/supp/getAllQuoteList";
            tag = "SUPP_GET_ALL_QUOTE_LIST";
        } else {
            // Values above 2 are shifted up by one. For example, 1 and 2 are sent unchanged, 3 is
            // sent as 4 and 4 as 5, so 3 itself is never sent.
            params.put("type", String.valueOf (type > 2 ? type + 1 : type));
            uri = "v1/supp/getQuoteListByType";
            tag = "SUPP_GET_QUOTE_LIST_BYTYPE";
        }
        params.put("page", String.valueOf (page));
        // The page size is fixed at 10.
        params.put("limit", String.valueOf( 10));
        HttpUtil.get(0,AppConfig.baseUrl + uri,params,tag,new ListResponseCallback(this));
    }


    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }
}
