/*
 * Debounced click handler of the goods info fragment: the base class drops rapid repeat clicks,
 * and each accepted click's view goes to fragment.onViewClicked, which all these listeners share.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsInfoAddCartClickListener extends DebouncingOnClickListener {

    final GoodsInfoFragment_ViewBinding binding;

    final GoodsInfoFragment fragment;

    GoodsInfoAddCartClickListener(GoodsInfoFragment_ViewBinding binding, GoodsInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
