/*
 * Marker view type for the forgot-password screen that adds nothing to IView.
 */
package com.galnenia.app.ui.login.forget;

import com.galnenia.app.base.IView;

public interface ForgetPasswordView extends IView {
}
