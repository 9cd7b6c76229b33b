/*
 * Marker view interface for the order screen; it declares nothing beyond IView.
 */
package com.galnenia.app.ui.order;

import com.galnenia.app.base.IView;

public interface GoodsOrderBaseView extends IView {
}
