/*
 * Abstract presenter base that ties a CardView-bounded view type to a CardContract-bounded model
 * type through BasePresenter.
 */
package com.galnenia.app.ui.home.card;

import com.galnenia.app.base.BasePresenter;

public abstract class CardBasePresenter<V extends CardView,
        M extends CardContract>
        extends BasePresenter<V, M> {

}
