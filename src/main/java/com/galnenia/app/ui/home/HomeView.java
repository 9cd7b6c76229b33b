/*
 * Marker view type for the home screen, adding nothing to IView.
 */
package com.galnenia.app.ui.home;

import com.galnenia.app.base.IView;

public interface HomeView extends IView {
}
