/*
 * Base presenter for the forgot-password screen, tying BasePresenter's view and model types to
 * ForgetPasswordView and ForgetPasswordModel.
 */
package com.galnenia.app.ui.login.forget;

import com.galnenia.app.base.BasePresenter;

public abstract class ForgetPasswordBasePresenter<V extends ForgetPasswordView, M extends ForgetPasswordModel> extends BasePresenter<V, M> {

}
