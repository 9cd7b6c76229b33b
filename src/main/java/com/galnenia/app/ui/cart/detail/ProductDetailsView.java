/*
 * Marker view type for product details that declares nothing beyond IView.
 */
package com.galnenia.app.ui.cart.detail;

import com.galnenia.app.base.IView;

public interface ProductDetailsView extends IView {
}
