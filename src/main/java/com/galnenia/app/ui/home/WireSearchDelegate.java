/*
 * Binds the search-conditions row as a vertical list over the fragment's wireSearchItems, which
 * showWireSearch fills with every condition but the last. The adapter made on each bind replaces
 * fragment.wireSearchAdapter, so conditions arriving later reach the list that is displayed.
 */
package com.galnenia.app.ui.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.galnenia.app.R;
import com.galnenia.app.ui.adapter.SearchConditionAdapter;
import com.galnenia.app.ui.adapter.SingleItemAdapter;
import com.galnenia.app.ui.holder.RecyclerViewHolder;

class WireSearchDelegate extends SingleItemAdapter {
    final HomeFragment fragment;

    WireSearchDelegate(HomeFragment fragment, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RecyclerView recyclerView = (RecyclerView) holder.a(R.id.recyclerView_brands);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        fragment.wireSearchAdapter = new SearchConditionAdapter(fragment.getActivity(), fragment.wireSearchItems);
        recyclerView.setAdapter(fragment.wireSearchAdapter);
        // The same list goes in again through setConditions, matching what showWireSearch does on
        // later updates.
        fragment.wireSearchAdapter.setConditions(fragment.wireSearchItems);
    }
}
