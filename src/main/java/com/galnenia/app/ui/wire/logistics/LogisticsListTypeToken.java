/*
 * Supplies Gson with the LogisticsListBean type that LogisticsQueryCallback parses logistics
 * responses into, fixed as this subclass's type argument.
 */
package com.galnenia.app.ui.wire.logistics;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.LogisticsListBean;

class LogisticsListTypeToken extends TypeToken<LogisticsListBean> {
    final LogisticsQueryCallback callback;

    LogisticsListTypeToken(LogisticsQueryCallback callback) {
        this.callback = callback;
    }
}
