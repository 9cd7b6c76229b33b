package com.galnenia.app.ui.home.alarm;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;

public class AlarmArticleModelImpl implements AlarmArticleModel {

    AlarmArticleModel.Callback callback;
    
    public void setCallback(AlarmArticleModel.Callback callback) {
        this.callback = callback;
    }

    /**
     * Fetches the whole list in one GET with no query parameters. Tag "ARTICLES" labels the
     * request.
     */
    public void requestArticles() {
        HttpUtil.get(0, AppConfig.baseUrl + "v1/base/articles", null, "ARTICLES", new AlarmArticleCallback(this));
    }
    
}
