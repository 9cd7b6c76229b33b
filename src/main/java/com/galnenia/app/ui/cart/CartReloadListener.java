/*
 * Handles the error tip's reload by asking the host MainActivity to select tab 2; a host of any
 * other type fails the cast.
 */
package com.galnenia.app.ui.cart;

import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.utils.loading.LoadingTip;

class CartReloadListener implements LoadingTip.OnReloadListener {
    final CartFragment fragment;

    CartReloadListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void reload() {
        ((MainActivity) (fragment.getActivity())).selectTab(2);
    }
}
