/*
 * Abstract base pairing cart presenters with a CartView and a CartContract model; it adds nothing.
 */
package com.galnenia.app.ui.cart;

import com.galnenia.app.base.BasePresenter;

public abstract class CartPresenter<V extends CartView, M extends CartContract> extends BasePresenter<V,M> {

}
