/*
 * Marker interface for the main screen; it adds nothing to IView but bounds MainBasePresenter's
 * view type.
 */
package com.galnenia.app.ui.main;

import com.galnenia.app.base.IView;

public interface MainView extends IView {

}
