package com.galnenia.app.ui.cart;

import com.galnenia.app.base.IView;

/**
 * view表示接口
 */
public interface CartView extends IView{

}
