/*
 * Requests personal-center data for the stored user id and hands the reply to CenterInfoCallback,
 * which reports through listener. setListener must be called before requestData.
 */
package com.galnenia.app.ui.my;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class MyCenterModel implements MyCenterContract {
    /**
     * Package-visible so CenterInfoCallback can reach it; it stays null until setListener is
     * called.
     */
    MyCenterContract.MyCenterCallback listener;

    //加载个人中心数据
    @Override
    public void requestData() {
        // An absent user id becomes an empty string, and the request is still sent.
        String userId = (String) SpUtil.get("userid", "");
        String GET_URL = AppConfig.baseUrl + "v1/home/centerInfo";
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // A new callback is created for each request, bound to this model.
        HttpUtil.get(0, GET_URL, map, "CENTER_INFO", new CenterInfoCallback(this));
    }

    public void setListener(MyCenterContract.MyCenterCallback listener) {
        this.listener = listener;
    }
}
