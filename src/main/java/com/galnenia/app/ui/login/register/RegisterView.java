/*
 * Register screen view type; adds nothing to IView.
 */
package com.galnenia.app.ui.login.register;

import com.galnenia.app.base.IView;

public interface RegisterView extends IView {
}
