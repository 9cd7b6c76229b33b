/*
 * Narrows BasePresenter's type parameters to a ProductDetailsView and a ProductDetailsContract
 * model, and adds no members of its own.
 */
package com.galnenia.app.ui.cart.detail;

import com.galnenia.app.base.BasePresenter;

public abstract class ProductDetailsBasePresenter<V extends ProductDetailsView, M extends ProductDetailsContract>
                                                            extends BasePresenter<V, M> {
}
