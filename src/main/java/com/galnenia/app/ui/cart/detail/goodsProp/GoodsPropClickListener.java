/*
 * Forwards a click on the bound confirm button to the fragment's onViewClicked. The ButterKnife
 * base class debounces the button, dropping repeat clicks that arrive in quick succession.
 */
package com.galnenia.app.ui.cart.detail.goodsProp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsPropClickListener extends DebouncingOnClickListener {

    final GoodsPropFragment_ViewBinding binding;

    final GoodsPropFragment fragment;

    GoodsPropClickListener(GoodsPropFragment_ViewBinding binding, GoodsPropFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
