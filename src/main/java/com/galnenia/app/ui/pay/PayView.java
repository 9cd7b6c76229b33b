/*
 * Marker view interface for the pay screen; it declares nothing beyond IView.
 */
package com.galnenia.app.ui.pay;

import com.galnenia.app.base.IView;

public interface PayView extends IView {
}
