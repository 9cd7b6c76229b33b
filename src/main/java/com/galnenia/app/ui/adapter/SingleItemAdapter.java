/*
 * A DelegateAdapter.Adapter showing a fixed number of rows, all inflated from one layout resource
 * and laid out by the given LayoutHelper. Every position reports the same view type, and
 * onCreateViewHolder wraps the inflated layout in a RecyclerViewHolder. Binding leaves each row as
 * inflated, and the protected constructor means instances are made only from subclasses or this
 * package.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnenia.app.ui.holder.RecyclerViewHolder;

public class SingleItemAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter<RecyclerViewHolder> {
    private Context context;
    private int itemCount = -1;
    private com.alibaba.android.vlayout.LayoutHelper layoutHelper;
    private int layoutResId = -1;
    private int viewType = -1;

    protected SingleItemAdapter(Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int itemLayout, int itemCount, int viewType) {
        this.context = context;
        this.itemCount = itemCount;
        this.layoutHelper = layoutHelper;
        this.layoutResId = itemLayout;
        this.viewType = viewType;
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper a() {
        return this.layoutHelper;
    }

    /**
     * Empty, so the rows show exactly what the layout resource defines.
     */
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the adapter's own view type is inflated; any other type yields null.
        if (viewType == this.viewType) {
            return new RecyclerViewHolder<>(this.context, LayoutInflater.from(this.context).inflate(this.layoutResId, parent, false));
        }
        return null;
    }
}
