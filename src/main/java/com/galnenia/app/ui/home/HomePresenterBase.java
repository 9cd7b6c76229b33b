/*
 * Restricts BasePresenter to home view and model types, adding no members.
 */
package com.galnenia.app.ui.home;

import com.galnenia.app.base.BasePresenter;

public abstract class HomePresenterBase<V extends HomeView, M extends HomeModel> extends BasePresenter<V, M> {
}
