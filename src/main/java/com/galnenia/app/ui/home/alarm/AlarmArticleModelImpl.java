/*
 * Sends the article-list GET request with page and limit parameters. The reply goes to an
 * AlarmArticleCallback bound to this model.
 */
package com.galnenia.app.ui.home.alarm;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class AlarmArticleModelImpl implements AlarmArticleModel {

    /**
     * Package-visible so AlarmArticleCallback can read it. It holds whichever callback was set
     * last.
     */
    AlarmArticleModel.Callback callback;
    
    public void setCallback(AlarmArticleModel.Callback callback) {
        this.callback = callback;
    }

    /**
     * Fetches one page of 10 articles (page counts from 1). Tag "ARTICLES" labels the request.
     */
    public void requestArticles(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(10));
        // Each request gets a new callback object, but all of them report through the single
        // callback field. A later setCallback therefore also redirects replies to requests made
        // earlier.
        HttpUtil.get(0, AppConfig.baseUrl + "v1/base/articles", params, "ARTICLES", new AlarmArticleCallback(this));
    }
    
}
