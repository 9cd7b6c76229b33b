/*
 * Declares the list model and the three outcomes a request can report: parsed items with a count,
 * a message to display, or an error text.
 */
package com.galnenia.app.ui.home.alarm;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.HomeAlarmBean;

import java.util.List;

public interface AlarmArticleModel extends BaseModel {

    interface Callback {
        void onSuccess(List<HomeAlarmBean.DataBean> list, int count);
        void onMessage(String msg);
        void onError(String err);
    }


}
