/*
 * Sits between RegisterActivity and RegisterModelImpl. Request methods register this presenter as
 * the model's listener and forward the call. Listener methods pass results back to the activity
 * and drop them while view is null. Errors and server messages both end in showToast.
 */
package com.galnenia.app.ui.login.register;

import com.galnenia.app.ui.bean.LoginBean;

import java.util.List;

public class RegisterPresenter extends RegisterBasePresenter<RegisterActivity, RegisterModelImpl> implements RegisterModel.Listener {
    /**
     * Code 0 from the user check moves on to local input validation in the activity.
     */
    @Override
    public void onRegisterCheckPassed() {
        if (null != this.view)
            this.view.validateInput();
    }

    @Override
    public void onMessage(String message) {
        if (this.view != null)
            view.showToast(message);
    }

    public void requestRegister(String telPhone, String code, String password) {
        if (model != null) {
            // Set before each request so the callbacks always have a listener to report to.
            model.setListener(this);
            model.requestRegister(telPhone, code, password);
        }
    }

    @Override
    public void onSmsSent() {
        if (this.view != null)
            view.onSmsSent();
    }

    public void requestSmsCode(String telPhone) {
        if (model != null) {
            model.setListener(this);
            model.requestSmsCode(telPhone);
        }
    }

    public void requestUserCheck(String telPhone) {
        if (model != null) {
            model.setListener(this);
            model.requestUserCheck(telPhone);
        }
    }

    /**
     * Forwards the register response data, despite the method's name.
     */
    @Override
    public void onUserCheckResult(List<LoginBean.DataBean> dataBeans) {
        if (view != null)
            view.onUserCheckResult(dataBeans);
    }

    @Override
    public void onError(String info) {
        if (view != null)
            view.showToast(info);
    }
}
