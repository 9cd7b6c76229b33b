/*
 * Declares the detail model and its three outcomes: a parsed detail list with a count, a message
 * to display, or an error text.
 */
package com.galnenia.app.ui.home.alarmdetail;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.HomeAlarmDetailBean;

import java.util.List;

public interface AlarmArticleDetailsModel extends BaseModel {

    interface Callback {
        void onSuccess(List<HomeAlarmDetailBean.DataBean> list, int count);
        void onMessage(String msg);
        void onError(String err);
    }

}
