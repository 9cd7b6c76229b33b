/*
 * Binds the recommend section as a two-column grid of the top-level cable categories that
 * loadCableTypes builds from the cable_type_data_json asset. Each bind creates a CableListAdapter
 * over fragment.cableCategories and stores it in fragment.cableAdapter, replacing any adapter
 * loadCableTypes created before the row was bound.
 */
package com.galnenia.app.ui.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.galnenia.app.R;
import com.galnenia.app.ui.adapter.CableListAdapter;
import com.galnenia.app.ui.adapter.SingleItemAdapter;
import com.galnenia.app.ui.holder.RecyclerViewHolder;

class RecommendGridDelegate extends SingleItemAdapter {
    final HomeFragment fragment;

    RecommendGridDelegate(HomeFragment fragment, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RecyclerView recyclerView = (RecyclerView) holder.a(R.id.recyclerView_brands);
        // Two columns here; CableListDelegate shows the other cable tree as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 2));
        fragment.cableAdapter = new CableListAdapter(fragment.getActivity(), fragment.cableCategories);
        recyclerView.setAdapter(fragment.cableAdapter);
    }
}
