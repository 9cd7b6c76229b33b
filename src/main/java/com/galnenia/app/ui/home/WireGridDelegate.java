/*
 * Binds the wire row as a two-column grid over the fragment's wires list on the _f8f8f8 colour
 * background. Each bind makes a new RecommendGoodsAdapter and stores it as fragment.wireAdapter,
 * so showWires refreshes the adapter on screen rather than one it may have created before binding.
 */
package com.galnenia.app.ui.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.galnenia.app.R;
import com.galnenia.app.ui.adapter.RecommendGoodsAdapter;
import com.galnenia.app.ui.adapter.SingleItemAdapter;
import com.galnenia.app.ui.holder.RecyclerViewHolder;

class WireGridDelegate extends SingleItemAdapter {
    final HomeFragment fragment;

    WireGridDelegate(HomeFragment fragment, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RecyclerView recyclerView = (RecyclerView) holder.a(R.id.recyclerView_brands);
        recyclerView.setBackgroundColor(fragment.getResources().getColor(R.color._f8f8f8));
        // Two columns, as in the recommend grid, but fed from wires rather than cable categories.
        recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 2));
        fragment.wireAdapter = new RecommendGoodsAdapter(fragment.getActivity(), fragment.wires);
        recyclerView.setAdapter(fragment.wireAdapter);
    }
}
