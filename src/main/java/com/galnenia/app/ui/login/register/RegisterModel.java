/*
 * Declares the callbacks through which results of the register network requests reach the
 * presenter.
 */
package com.galnenia.app.ui.login.register;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.LoginBean;

import java.util.List;

public interface RegisterModel extends BaseModel {
    interface Listener {
        void onMessage(String message);

        void onError(String info);

        void onSmsSent();
        /**
         * Fired by the user check request on code 0. onUserCheckResult is fired by the register
         * request, not by the user check.
         */
        void onRegisterCheckPassed();

        void onUserCheckResult(List<LoginBean.DataBean> dataBeans);
    }

}
