/*
 * Marker view interface that adds nothing to IView; it exists only to narrow MyBasePresenter's
 * view type.
 */
package com.galnenia.app.ui.my;

import com.galnenia.app.base.IView;

public interface MyView extends IView {
}
