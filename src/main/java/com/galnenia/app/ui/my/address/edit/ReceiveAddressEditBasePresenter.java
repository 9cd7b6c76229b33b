/*
 * Abstract presenter base tying the edit view and model types together, adding no members.
 */
package com.galnenia.app.ui.my.address.edit;

import com.galnenia.app.base.BasePresenter;

public abstract class ReceiveAddressEditBasePresenter<V extends ReceiveAddressEditView, M extends ReceiveAddressEditModel> extends BasePresenter<V, M> {
}
