package com.galnenia.app.ui.wire.tab;

import com.galnenia.app.base.BasePresenter;

/**
 * 订单Presenter基类
 */
public abstract class WireOrderBasePresenter<V extends WireOrderView, M extends WireOrderContract> extends BasePresenter<V, M> {

}
