package com.galnenia.app.ui.wire.tab;

import com.galnenia.app.base.IView;

/**
 * 订单View接口
 */
public interface WireOrderView extends IView {

}
