/*
 * Marker type for the login screen's view role; it declares nothing beyond IView.
 */
package com.galnenia.app.ui.login;

import com.galnenia.app.base.IView;

public interface LoginView extends IView {
}
