/*
 * View type for the card screen that adds nothing to IView.
 */
package com.galnenia.app.ui.home.card;

import com.galnenia.app.base.IView;

public interface CardView extends IView {

}
