/*
 * Binds the brands row as a nested list laid out in a four-column grid, handing it a new
 * BrandsAdapter over the fragment's brands list. The adapter is stored back on the fragment, which
 * is how showBrands later finds it to refresh the grid once brand data arrives.
 */
package com.galnenia.app.ui.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.galnenia.app.R;
import com.galnenia.app.ui.adapter.BrandsAdapter;
import com.galnenia.app.ui.adapter.SingleItemAdapter;
import com.galnenia.app.ui.holder.RecyclerViewHolder;

class BrandsDelegate extends SingleItemAdapter {
    final HomeFragment fragment;

    BrandsDelegate(HomeFragment fragment,Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);

        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RecyclerView recyclerView = (RecyclerView) holder.a(R.id.recyclerView_brands);
        recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 4));
        // Replaced on each bind, so the fragment always holds the adapter currently shown.
        fragment.brandsAdapter=new BrandsAdapter(fragment.getActivity(),fragment.brands);
        recyclerView.setAdapter(fragment.brandsAdapter);
    }
}
