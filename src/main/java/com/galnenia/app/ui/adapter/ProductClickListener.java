/*
 * Click handler for a recommended goods card. It records the click with JMMIAgent, then starts
 * ProductDetailsActivity through the adapter's context, passing the product id in the "id" extra.
 */
package com.galnenia.app.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.ui.cart.detail.ProductDetailsActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;

class ProductClickListener implements View.OnClickListener {
    final RecommendGoodsAdapter adapter;
    final String productId;

    ProductClickListener(RecommendGoodsAdapter recommendGoodsAdapter, String productId) {
        this.adapter = recommendGoodsAdapter;
        this.productId = productId;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        Intent intent = new Intent();
        // An id missing from the data arrives here as the empty fallback set in
        // RecommendGoodsAdapter.
        intent.putExtra("id", this.productId);
        ActivityLauncher.startActivity(this.adapter.context, ProductDetailsActivity.class, intent, false, -1);
    }
}
