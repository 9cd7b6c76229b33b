/* Stand-in for com.aspsine.irecyclerview.b.a_2 (not served): the ListView/GridView adapter base
 * holding a list of items, written from its callers. */
package com.aspsine.irecyclerview.b;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses write getView; the list changes through a(List), a(int, T), a(T) and c(int), each
 * of which redraws the list.
 */
public abstract class a_2<T> extends BaseAdapter {
    public Context a;
    private final List<T> items = new ArrayList<>();

    public a_2(Context context) {
        this.a = context;
    }

    public List<T> b() {
        return items;
    }

    /** Replaces the items. */
    public void a(List<T> list) {
        if (list != items) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /** Inserts an item. */
    public void a(int position, T item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    /** Appends an item. */
    public void a(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /** Removes the item at a position. */
    public void c(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
