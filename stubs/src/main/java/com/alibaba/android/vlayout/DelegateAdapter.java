// Stand-in for vlayout (com.alibaba:vlayout, not served): DelegateAdapter. One RecyclerView adapter
// that shows its sub-adapters one after another; each sub-adapter's LayoutHelper lays out its range
// in the VirtualLayoutManager. With consistent item types the sub-adapters' own view types are used
// as they are (equal types make equal views); otherwise each (sub-adapter, type) pair gets its own.
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A sub-adapter; a() gives the LayoutHelper of its range. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper a();
    }

    private final VirtualLayoutManager layoutManager;
    private final boolean hasConsistItemType;
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<Integer> starts = new ArrayList<>();
    private final Map<Adapter, SparseArray<Integer>> ownTypes = new IdentityHashMap<>();
    /** For each view type handed out: the sub-adapter that creates it and its own type there. */
    private final SparseArray<Adapter> typeOwners = new SparseArray<>();
    private final SparseArray<Integer> subTypes = new SparseArray<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            refresh();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refresh();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refresh();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            refresh();
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        this.hasConsistItemType = hasConsistItemType;
    }

    /** Replaces the sub-adapters. */
    public void b(List<Adapter> newAdapters) {
        for (Adapter adapter : adapters) adapter.unregisterAdapterDataObserver(observer);
        adapters.clear();
        if (newAdapters != null) adapters.addAll(newAdapters);
        for (Adapter adapter : adapters) adapter.registerAdapterDataObserver(observer);
        refresh();
    }

    private void refresh() {
        starts.clear();
        List<LayoutHelper> helpers = new ArrayList<>();
        int start = 0;
        for (Adapter adapter : adapters) {
            starts.add(start);
            LayoutHelper helper = adapter.a();
            helpers.add(helper != null ? helper : new LayoutHelper() { });
            start += adapter.getItemCount();
        }
        layoutManager.setRanges(starts, helpers);
        // Any change in a sub-adapter, even a single item range, reaches the RecyclerView here as
        // a full data-set change, so no item animations run. Real vlayout passes each range on,
        // shifted by that sub-adapter's start position.
        notifyDataSetChanged();
    }

    private int indexOf(int position) {
        for (int i = starts.size() - 1; i >= 0; i--) {
            if (position >= starts.get(i)) return i;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) count += adapter.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int index = indexOf(position);
        Adapter adapter = adapters.get(index);
        int subType = adapter.getItemViewType(position - starts.get(index));
        int type = subType;
        if (!hasConsistItemType) {
            SparseArray<Integer> own = ownTypes.get(adapter);
            if (own == null) ownTypes.put(adapter, own = new SparseArray<>());
            Integer given = own.get(subType);
            if (given == null) own.put(subType, given = typeOwners.size());
            type = given;
        }
        if (typeOwners.get(type) == null) {
            typeOwners.put(type, adapter);
            subTypes.put(type, subType);
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typeOwners.get(viewType).onCreateViewHolder(parent, subTypes.get(viewType));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = indexOf(position);
        adapters.get(index).onBindViewHolder(holder, position - starts.get(index));
    }
}
