/*
 * Opens ProductDetailsActivity for a tapped cart row, passing the row's productid as the id extra.
 */
package com.galnenia.app.ui.cart;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galnenia.app.ui.cart.detail.ProductDetailsActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;

class CartItemClickListener implements com.aspsine.irecyclerview.d.a.f_2 {
    final CartFragment fragment;

    CartItemClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing and returns false for every call.
     */
    @Override
    public boolean a(ViewGroup parent, View view, Object o, int position) {
        return false;
    }

    @Override
    public void b(ViewGroup parent, View view, Object o, int position) {
        // Reads the row from adapter.b() at the given position, not from fragment.dataList.
        String id = fragment.adapter.b().get(position).getProductid();
        //跳转到商品详情页
        Intent intent = new Intent();
        intent.putExtra("id", id);
        ActivityLauncher.startActivity(fragment.getActivity(), ProductDetailsActivity.class, intent, false, -1);
    }
}
