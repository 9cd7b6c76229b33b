/*
 * Declares the model-side contract for login. Its nested LoginCallback lists what a request can
 * report: finish, plain messages, errors, a bare success, and two LoginBean.DataBean lists.
 */
package com.galnenia.app.ui.login;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.LoginBean;

import java.util.List;

/**
 * Model层接口
 *
 */
public interface LoginModel extends BaseModel {

    interface LoginCallback {
        void onFinish();

        //提示信息回调
        void onMessage(String message);

        void onAccountLoaded(List<LoginBean.DataBean> realNames);

        //成功刷新界面
        void onSuccess();

        void onMsgCodeLoaded(List<LoginBean.DataBean> users);

        void onError(String message);

    }
}
