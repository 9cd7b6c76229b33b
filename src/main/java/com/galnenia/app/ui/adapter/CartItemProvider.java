/*
 * Supplies the cart list's layout: every item reports view type 0, and every view type maps to
 * R.layout.item_cart.
 */
package com.galnenia.app.ui.adapter;

import com.aspsine.irecyclerview.d.a.e_2;
import com.galnenia.app.R;
import com.galnenia.app.ui.bean.CartListBean;

class CartItemProvider implements e_2<CartListBean.DataBean> {
    @Override
    public int a(int position, CartListBean.DataBean o) {
        return 0;
    }

    @Override
    public int a(int viewType) {
        return R.layout.item_cart;
    }
}
