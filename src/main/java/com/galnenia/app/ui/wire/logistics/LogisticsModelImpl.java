/*
 * Builds and sends the logistics query, and reports to the callback set beforehand through
 * setCallback.
 */
package com.galnenia.app.ui.wire.logistics;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class LogisticsModelImpl implements LogisticsModel {

    LogisticsCallback callback;

    public void setCallback(LogisticsCallback callback) {
        this.callback = callback;
    }

    public void queryLogistics(String logistics, String logisticsno) {
        String userId = (String) SpUtil.get("userid", "");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("logistics", logistics);
        params.put("logisticsno", logisticsno);
        // The stored user id and both arguments are sent as parameters. setCallback must have run
        // before the response arrives, since LogisticsQueryCallback dereferences the callback
        // field.
        HttpUtil.get(0, AppConfig.baseUrl + "v1/logistics/queryLogistics", params,
                "LOGISTICS_QUERY_LOGISTICS", new LogisticsQueryCallback(this));
    }

}
