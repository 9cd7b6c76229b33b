/*
 * View contract for the order detail screen; it adds nothing to IView.
 */
package com.galnenia.app.ui.wire.detail;

import com.galnenia.app.base.IView;

public interface WireOrderDetailView extends IView {
}
