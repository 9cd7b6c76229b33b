/*
 * Base for ListView adapters over a List<T>. getView gets a CommonViewHolder for the row from
 * CommonViewHolder.get, using the fixed layoutId. It passes that holder and the row's item to the
 * subclass's bindView, then returns the holder's view. Subclasses only have to implement bindView.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galnenia.app.custom.CommonViewHolder;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;
    protected final int layoutId;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an item's id changes whenever rows are inserted or
        // removed before it.
        return position;
    }

    private CommonViewHolder getViewHolder(int position, View convertView,
                                           ViewGroup parent) {
        return CommonViewHolder
                .get(context, convertView, parent, layoutId, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = getViewHolder(position, convertView, parent);
        bindView(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void bindView(CommonViewHolder helper, T item);
}
