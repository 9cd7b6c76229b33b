/*
 * Binds the cards row as a horizontally scrolling nested list over the fragment's cards list,
 * which showCards fills with at most eight entries per response. Each bind creates a
 * HomeCardAdapter and stores it on the fragment so showCards can push data to the adapter on
 * screen.
 */
package com.galnenia.app.ui.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.galnenia.app.R;
import com.galnenia.app.ui.adapter.HomeCardAdapter;
import com.galnenia.app.ui.adapter.SingleItemAdapter;
import com.galnenia.app.ui.holder.RecyclerViewHolder;

class CardListDelegate extends SingleItemAdapter {
    final HomeFragment fragment;

    CardListDelegate(HomeFragment fragment, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RecyclerView recyclerView = (RecyclerView) holder.a(R.id.recyclerView_brands);
        // Passing false keeps the normal left-to-right item order instead of reversing it.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        fragment.cardAdapter = new HomeCardAdapter(fragment.getActivity(), fragment.cards);
        recyclerView.setAdapter(fragment.cardAdapter);
    }
}
