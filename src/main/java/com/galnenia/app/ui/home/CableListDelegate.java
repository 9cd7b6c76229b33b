/*
 * Binds a vertical nested list of cable categories from the fragment's cableTzCategories, which
 * loadCableTzTypes fills from JSON before the section list is built. The new CableListAdapter is
 * stored in the fragment's cableTzAdapter field, replacing any adapter loadCableTzTypes created
 * earlier.
 */
package com.galnenia.app.ui.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.galnenia.app.R;
import com.galnenia.app.ui.adapter.CableListAdapter;
import com.galnenia.app.ui.adapter.SingleItemAdapter;
import com.galnenia.app.ui.holder.RecyclerViewHolder;

class CableListDelegate extends SingleItemAdapter {
    final HomeFragment fragment;

    CableListDelegate(HomeFragment fragment, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);

        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The row layout is the view_vlayout_recycler one shared by several sections, so the same
        // recyclerView_brands id is looked up here.
        RecyclerView recyclerView = (RecyclerView) holder.a(R.id.recyclerView_brands);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        fragment.cableTzAdapter = new CableListAdapter(fragment.getActivity(), fragment.cableTzCategories);
        recyclerView.setAdapter(fragment.cableTzAdapter);
    }
}
