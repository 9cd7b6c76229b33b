/*
 * View contract for the goods info screen; it adds nothing to IView.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import com.galnenia.app.base.IView;

public interface GoodsInfoView extends IView{
}
