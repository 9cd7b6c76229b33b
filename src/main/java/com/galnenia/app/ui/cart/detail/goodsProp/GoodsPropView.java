/*
 * View interface for the properties screen, declaring no methods beyond IView.
 */
package com.galnenia.app.ui.cart.detail.goodsProp;

import com.galnenia.app.base.IView;

public interface GoodsPropView extends IView {
}
