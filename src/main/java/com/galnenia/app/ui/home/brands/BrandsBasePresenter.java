/*
 * Abstract presenter base that ties a BrandsView-bounded view type to a BrandsContract-bounded
 * model type through BasePresenter.
 */
package com.galnenia.app.ui.home.brands;

import com.galnenia.app.base.BasePresenter;

public abstract class BrandsBasePresenter<V extends BrandsView,
        M extends BrandsContract>
        extends BasePresenter<V, M> {

}
