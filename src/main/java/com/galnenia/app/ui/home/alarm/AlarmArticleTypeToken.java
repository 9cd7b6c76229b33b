/*
 * Captures HomeAlarmBean as a Gson type through its generic superclass, so AlarmArticleCallback
 * can parse the body using getType().
 */
package com.galnenia.app.ui.home.alarm;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.HomeAlarmBean;

class AlarmArticleTypeToken extends TypeToken<HomeAlarmBean> {

    final AlarmArticleCallback callback;

    AlarmArticleTypeToken(AlarmArticleCallback callback) {
        super();
        this.callback = callback;
    }

}
