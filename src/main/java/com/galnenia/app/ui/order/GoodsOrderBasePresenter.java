/*
 * Base presenter for the order screen, tying a GoodsOrderBaseView view to a GoodsOrderContract
 * model.
 */
package com.galnenia.app.ui.order;

import com.galnenia.app.base.BasePresenter;

public abstract class GoodsOrderBasePresenter<V extends GoodsOrderBaseView, M extends GoodsOrderContract> extends BasePresenter<V, M> {
}
