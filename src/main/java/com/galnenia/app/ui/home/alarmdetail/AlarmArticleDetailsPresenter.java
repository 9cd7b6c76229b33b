/*
 * loadDetails registers this presenter as the model's callback before requesting, because the
 * response handler reads the callback only when the reply arrives. Each callback method checks
 * that the view is still set. onMessage and onError both end in the activity's showMessage.
 */
package com.galnenia.app.ui.home.alarmdetail;

import com.galnenia.app.ui.bean.HomeAlarmDetailBean;

import java.util.List;

/**
 * Forwards parsed details, and messages and errors, to the activity.
 */
public class AlarmArticleDetailsPresenter extends AlarmArticleDetailsBasePresenter<AlarmArticleDetailsActivity, AlarmArticleDetailsModelImpl> implements AlarmArticleDetailsModel.Callback {

    @Override
    public void onSuccess(List<HomeAlarmDetailBean.DataBean> list, int count) {
        if (this.view != null) {
            // The count from the response is passed on unchanged.
            this.view.showDetails(list, count);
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

    public void loadDetails(String articleId) {

        if (this.model != null) {
            this.model.setCallback(this);
            this.model.requestDetails(articleId);
        }
    }

}
