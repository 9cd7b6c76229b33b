/*
 * Declares the logistics model and the callback through which query results and messages come back
 * to its listener.
 */
package com.galnenia.app.ui.wire.logistics;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.LogisticsListBean;

import java.util.List;

public interface LogisticsModel extends BaseModel {

    interface LogisticsCallback {
        void onError(String message);

        void showMessage(String message);

        void showLogistics(List<LogisticsListBean.DataBean> data);
    }

}
