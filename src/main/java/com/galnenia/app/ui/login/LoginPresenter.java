/*
 * Connects LoginActivity to LoginModelImpl. Each request method registers this presenter as the
 * model's callback and then starts the call, and each callback method passes the result on to the
 * activity. Either model or view may be null, so every method checks first and quietly does
 * nothing otherwise. Errors and plain messages both end in showToast.
 */
package com.galnenia.app.ui.login;

import com.galnenia.app.ui.bean.LoginBean;

import java.util.List;

public class LoginPresenter extends LoginBasePresenter<LoginActivity, LoginModelImpl> implements LoginModel.LoginCallback {
    @Override
    public void onFinish() {
        if (view != null) {
            view.submitLogin();
        }
    }

    @Override
    public void onMessage(String message) {
        if (view != null) {
            view.showToast(message);
        }
    }

    public void loginWithPassword(String tel, String ps) {
        // setView runs before each request because the model's response callbacks report to
        // whichever view is set when the reply arrives.
        if (model != null) {
            model.setView(this);
            model.loginWithPassword(tel, ps);
        }
    }

    @Override
    public void onAccountLoaded(List<LoginBean.DataBean> data) {
        if (view != null) {
            view.onPasswordLoginSuccess(data);
        }
    }

    @Override
    public void onSuccess() {
        if (view != null) {
            view.startCountdown();
        }
    }

    public void loginWithSmsCode(String tel, String code) {
        if (model != null) {
            model.setView(this);
            model.loginWithSmsCode(tel, code);
        }
    }

    public void sendLoginSms(String tel) {
        if (model != null) {
            model.setView(this);
            model.sendLoginSms(tel);
        }
    }

    /**
     * A successful check comes back from UserCheckCallback as onFinish, which leads to
     * view.submitLogin.
     */
    public void checkUser(String tel) {
        if (model != null) {
            model.setView(this);
            model.checkUser(tel);
        }
    }

    @Override
    public void onMsgCodeLoaded(List<LoginBean.DataBean> data) {
        if (view != null) {
            view.onMsgCodeLoginSuccess(data);
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            view.showToast(message);
        }
    }
}
