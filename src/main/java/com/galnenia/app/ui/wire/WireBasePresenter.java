/*
 * Fixes the BasePresenter view and model types to WireView and WireContract for presenters of the
 * goods-filter screen.
 */
package com.galnenia.app.ui.wire;

import com.galnenia.app.base.BasePresenter;

public abstract class WireBasePresenter<V extends WireView, M extends WireContract> extends BasePresenter<V, M> {

}
