/*
 * Links ForgetPasswordActivity to ForgetPasswordModelImpl. Request methods set this presenter as
 * the model's callback and then start the call. Callback methods pass results to the activity when
 * one is attached. onUserChecked turns a successful user check into validateAndReset, and both
 * onError and onMessage end in showMessage.
 */
package com.galnenia.app.ui.login.forget;

import com.galnenia.app.ui.bean.LoginBean;

import java.util.List;

public class ForgetPasswordPresenter extends ForgetPasswordBasePresenter<ForgetPasswordActivity, ForgetPasswordModelImpl> implements ForgetPasswordModel.ForgetPasswordCallback {

    @Override
    public void onSmsSent() {
        if (view != null) {
            view.onSmsSent();
        }
    }

    public void sendResetSms(String tel) {
        // With no model or view attached, calls are dropped without notice.
        if (model != null) {
            model.setCallback(this);
            model.sendResetSms(tel);
        }
    }

    public void checkUser(String tel) {
        if (model != null) {
            model.setCallback(this);
            model.checkUser(tel);
        }
    }

    @Override
    public void onResetSuccess(List<LoginBean.DataBean> data) {
        if (view != null) {
            view.onResetSuccess(data);
        }
    }

    @Override
    public void onUserChecked() {
        if (view != null) {
            view.validateAndReset();
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            view.showMessage(message);
        }
    }

    @Override
    public void onMessage(String msg) {
        if (view != null) {
            view.showMessage(msg);
        }
    }

    public void resetPassword(String tel, String msgCode, String password, String confirmPassword) {
        if (model != null) {
            model.setCallback(this);
            model.resetPassword(tel, msgCode, password, confirmPassword);
        }
    }
}
