/*
 * Abstract presenter base that pairs a GoodsPropView with a GoodsPropModel and adds nothing.
 */
package com.galnenia.app.ui.cart.detail.goodsProp;

import com.galnenia.app.base.BasePresenter;

public abstract class GoodsPropPresenter<V extends GoodsPropView, M extends GoodsPropModel> extends BasePresenter<V, M> {

}
