/*
 * Narrows BasePresenter to a ReceiveAddressView view and a ReceiveAddressModel model for the
 * address list.
 */
package com.galnenia.app.ui.my.address.list;

import com.galnenia.app.base.BasePresenter;

public abstract class ReceiveAddressBasePresenter<V extends ReceiveAddressView, M extends ReceiveAddressModel> extends BasePresenter<V, M> {
}
