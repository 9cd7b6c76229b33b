package com.galnenia.app.ui.login;

import com.galnenia.app.base.BasePresenter;

/**
 * Presenter层基类
 *
 */
public abstract class LoginBasePresenter <V extends LoginView, M extends LoginModel> extends BasePresenter<V, M> {

}
