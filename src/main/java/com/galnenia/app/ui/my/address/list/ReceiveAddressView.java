/*
 * Marker view type for the address list, adding nothing to IView.
 */
package com.galnenia.app.ui.my.address.list;

import com.galnenia.app.base.IView;

public interface ReceiveAddressView extends IView {
}
