/*
 * Marker view type for the logistics screen, adding nothing to IView.
 */
package com.galnenia.app.ui.wire.logistics;

import com.galnenia.app.base.IView;

public interface WireLogisticsView extends IView {


}
