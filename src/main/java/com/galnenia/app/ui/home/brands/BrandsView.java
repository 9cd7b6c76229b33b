/*
 * View type for the brands screen that adds nothing to IView.
 */
package com.galnenia.app.ui.home.brands;

import com.galnenia.app.base.IView;

public interface BrandsView extends IView {

}
