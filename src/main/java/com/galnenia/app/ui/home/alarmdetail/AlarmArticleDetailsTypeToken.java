/*
 * Captures HomeAlarmDetailBean as a Gson type through its generic superclass for use in
 * AlarmArticleDetailsCallback.
 */
package com.galnenia.app.ui.home.alarmdetail;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.HomeAlarmDetailBean;

class AlarmArticleDetailsTypeToken extends TypeToken<HomeAlarmDetailBean> {

    final AlarmArticleDetailsCallback callback;

    AlarmArticleDetailsTypeToken(AlarmArticleDetailsCallback callback) {
        super();
        this.callback = callback;
    }
}
