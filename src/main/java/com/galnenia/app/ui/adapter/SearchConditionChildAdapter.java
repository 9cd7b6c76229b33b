/*
 * RecyclerView adapter that lists the child conditions of one top-level search condition, the
 * entry at selectedIndex in items. Each row shows a child's level name and, on tap, hands
 * selectedIndex and the row position to MainActivity through ChildConditionClickListener. setData
 * swaps the list and redraws all rows without changing selectedIndex.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.WireSearchConditionBean;

import java.util.List;

public class SearchConditionChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned for every position, so one holder class serves all rows.
     */
    private final int viewType = 1;
    Context context;
    private List<WireSearchConditionBean.DataBean> items;
    /**
     * Package-private so ChildConditionClickListener reads the value current at click time.
     */
    int selectedIndex = 0;

    public SearchConditionChildAdapter(Context context, List<WireSearchConditionBean.DataBean> items, int selectedIndex) {
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    public void setData(List<WireSearchConditionBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count is the selected entry's number of children. An empty or null list, a null
        // entry, or null or empty children give one row. For example, 3 children give 3 rows and
        // none give 1.
        return (items != null && items.size() > 0
                && items.get(selectedIndex) != null && items.get(selectedIndex).getChilds() != null
                && items.get(selectedIndex).getChilds().size() > 0) ? items.get(selectedIndex).getChilds().size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder viewHolder = (ChildViewHolder) holder;
            String levelName = "";
            // Every step is checked, so a row with no matching child, such as the lone fallback
            // row, shows "" instead of throwing.
            if (items != null && items.size() > selectedIndex
                    && items.get(selectedIndex) != null && items.get(selectedIndex).getChilds() != null
                    && items.get(selectedIndex).getChilds().size() > position
                    && items.get(selectedIndex).getChilds().get(position) != null
                    && items.get(selectedIndex).getChilds().get(position).getLevelName() != null) {
                levelName = items.get(selectedIndex).getChilds().get(position).getLevelName();
                items.get(selectedIndex).getLevelid();
                items.get(selectedIndex).getChilds().get(position).getLevelid();
            }
            viewHolder.levelNameView.setText(levelName);
            // A new listener on each bind replaces the old one, so a recycled holder reports its
            // current position.
            viewHolder.container.setOnClickListener(new ChildConditionClickListener(this, position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layout.
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.view_search_condition_child_home, parent, false);
        return new ChildViewHolder(view);
    }

    private class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView levelNameView;
        LinearLayout container;

        ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            levelNameView = itemView.findViewById(R.id.tv_levelName);
            container = itemView.findViewById(R.id.ll_child_search_condition_container);
        }
    }
}
