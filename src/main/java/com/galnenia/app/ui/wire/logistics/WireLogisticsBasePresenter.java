/*
 * Narrows BasePresenter to logistics views and models, and adds no members.
 */
package com.galnenia.app.ui.wire.logistics;

import com.galnenia.app.base.BasePresenter;

public abstract class WireLogisticsBasePresenter<V extends WireLogisticsView, M extends LogisticsModel>
        extends BasePresenter<V, M> {
}
