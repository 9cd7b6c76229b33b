/*
 * View contract for the address edit screen, adding nothing to IView.
 */
package com.galnenia.app.ui.my.address.edit;

import com.galnenia.app.base.IView;

public interface ReceiveAddressEditView extends IView {
}
