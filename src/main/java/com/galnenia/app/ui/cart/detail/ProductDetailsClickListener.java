/*
 * Forwards back-button clicks to ProductDetailsActivity.onViewClicked. DebouncingOnClickListener
 * drops clicks that arrive too soon after one it has already handled.
 */
package com.galnenia.app.ui.cart.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailsClickListener extends DebouncingOnClickListener {
    final ProductDetailsActivity_ViewBinding binding;
    final ProductDetailsActivity activity;

    ProductDetailsClickListener(ProductDetailsActivity_ViewBinding binding, ProductDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
