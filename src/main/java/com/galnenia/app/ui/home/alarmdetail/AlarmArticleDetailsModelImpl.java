/*
 * Sends the article-detail GET request for a single id and hands the reply to an
 * AlarmArticleDetailsCallback bound to this model.
 */
package com.galnenia.app.ui.home.alarmdetail;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class AlarmArticleDetailsModelImpl implements AlarmArticleDetailsModel {

    /**
     * Package-visible so the response callback can read it when the reply arrives.
     */
    AlarmArticleDetailsModel.Callback callback;

    public void setCallback(AlarmArticleDetailsModel.Callback callback) {
        this.callback = callback;
    }

    public void requestDetails(String articleId) {
        Map<String, String> params = new HashMap<>();
        // articleId is sent unchanged, including the empty default when no id extra was passed.
        params.put("id", articleId);
        HttpUtil.get(0, AppConfig.baseUrl + "v1/base/articledetails", params, "ARTICLES_DETAILS", new AlarmArticleDetailsCallback(this));
    }

}
