/*
 * View interface for the goods-filter screen; it adds nothing to IView.
 */
package com.galnenia.app.ui.wire;

import com.galnenia.app.base.IView;

public interface WireView extends IView{
}
