/*
 * Restricts BasePresenter so its view must be a RegisterView and its model a RegisterModel.
 */
package com.galnenia.app.ui.login.register;

import com.galnenia.app.base.BasePresenter;

public abstract class RegisterBasePresenter<V extends RegisterView, M extends RegisterModel> extends BasePresenter<V, M> {
}
