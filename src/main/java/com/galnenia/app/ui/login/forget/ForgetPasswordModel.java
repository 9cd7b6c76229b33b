/*
 * Model contract for the forgot-password flow. The nested callback lists the results the response
 * handlers report: SMS sent, reset done, user checked, server message and error.
 */
package com.galnenia.app.ui.login.forget;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.LoginBean;

import java.util.List;

public interface ForgetPasswordModel extends BaseModel {

    interface ForgetPasswordCallback {

        void onSmsSent();

        void onResetSuccess(List<LoginBean.DataBean> data);

        void onUserChecked();

        void onMessage(String msg);

        void onError(String msg);
    }
}
