/*
 * Abstract base that narrows BasePresenter so main-screen presenters pair a MainView subtype with
 * a MainContract model.
 */
package com.galnenia.app.ui.main;

import com.galnenia.app.base.BasePresenter;

public abstract class MainBasePresenter<T extends MainView, E extends MainContract> extends BasePresenter<T, E> {
}
