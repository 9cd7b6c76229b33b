/*
 * Abstract presenter base that ties WireOrderDetailView to WireOrderDetailModel and adds no
 * members.
 */
package com.galnenia.app.ui.wire.detail;

import com.galnenia.app.base.BasePresenter;

public abstract class BaseWireOrderPresenter<V extends WireOrderDetailView, M extends WireOrderDetailModel> extends BasePresenter<V, M> {
}
