/*
 * Links AlarmArticleActivity to AlarmArticleModelImpl. loadArticles registers this presenter as
 * the model's callback and then starts the request. The callback methods pass results on to the
 * activity only while it is still attached. onMessage and onError both end in the activity's
 * showMessage, so the screen treats them the same way.
 */
package com.galnenia.app.ui.home.alarm;

import com.galnenia.app.ui.bean.HomeAlarmBean;

import java.util.List;

public class AlarmArticlePresenter extends AlarmArticleBasePresenter<AlarmArticleActivity, AlarmArticleModelImpl> implements AlarmArticleModel.Callback{

    @Override
    public void onSuccess(List<HomeAlarmBean.DataBean> list, int count) {
        if (this.view != null) {
            // The response's count is passed as the page argument of showArticles.
            this.view.showArticles(list, count);
        }
    }

    @Override
    public void onMessage(String msg) {
        if (this.view != null) {
            this.view.showMessage(msg);
        }
    }

    @Override
    public void onError(String err) {
        if (this.view != null) {
            this.view.showMessage(err);
        }
    }

    public void loadArticles(int page) {
        if (this.model != null) {
            this.model.setCallback(this);
            this.model.requestArticles(page);
        }
    }
    
}
