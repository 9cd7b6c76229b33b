/*
 * Narrows BasePresenter so its view is a MyView and its model a MyCenterContract.
 */
package com.galnenia.app.ui.my;

import com.galnenia.app.base.BasePresenter;

public abstract class MyBasePresenter<V extends MyView, M extends MyCenterContract> extends BasePresenter<V, M> {
}
