/*
 * Base presenter type that ties a GoodsInfoView to a GoodsInfoModel and adds no members.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import com.galnenia.app.base.BasePresenter;

public abstract class GoodsInfoPresenter<V extends GoodsInfoView, M extends GoodsInfoModel> extends BasePresenter<V, M> {
}
