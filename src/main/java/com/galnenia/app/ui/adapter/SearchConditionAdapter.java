/*
 * Lists search condition groups. Each row shows a level name above a nested three-column grid that
 * SearchConditionChildAdapter fills. The outer adapter gives the child adapter the whole condition
 * list together with the row's position. setConditions replaces the list and rebinds all rows. A
 * null list counts as zero rows.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.WireSearchConditionBean;

import java.util.List;

public class SearchConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<WireSearchConditionBean.DataBean> conditions;
    /**
     * viewType is fixed at 1, so both switches below always take case 1.
     */
    private final int viewType = 1;

    public SearchConditionAdapter(Context context, List<WireSearchConditionBean.DataBean> conditions) {
        this.context = context;
        this.conditions = conditions;
    }

    public void setConditions(List<WireSearchConditionBean.DataBean> conditions) {
        this.conditions = conditions;
        // Every row is rebound, and each rebind builds a fresh child grid for its row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder never reads from a null list.
        return conditions != null ? conditions.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 1:
                return 1;
            }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof  SearchConditionViewHolder) {
            SearchConditionViewHolder searchConditionViewHolder = (SearchConditionViewHolder) viewHolder;
            searchConditionViewHolder.levelNameView.setText(conditions.get(position).getLevelName());
            //设置gridview
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            searchConditionViewHolder.recyclerView.setLayoutManager(layoutManager);
            // The child adapter gets the full list plus this row's position, not just this row's
            // entry.
            SearchConditionChildAdapter adapter = new SearchConditionChildAdapter(context, conditions, position);
            searchConditionViewHolder.recyclerView.setAdapter(adapter);
            // setData receives the same list that was passed to the constructor, after the adapter
            // is attached to the nested RecyclerView.
            adapter.setData(conditions);
        }
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (viewType) {
            case 1: {
                // attachToRoot is false, so RecyclerView can attach the inflated row itself.
                View view = LayoutInflater.from(context).inflate(R.layout.view_search_condition_home, viewGroup, false);
                return new SearchConditionViewHolder(view);
            }
        }
        return null;
    }

    private class SearchConditionViewHolder extends RecyclerView.ViewHolder {
        TextView levelNameView;
        RecyclerView recyclerView;
        SearchConditionViewHolder(@NonNull View itemView) {
            super(itemView);
            levelNameView = itemView.findViewById(R.id.tv_levelName);
            recyclerView = itemView.findViewById(R.id.recyclerview);
        }
    }
}
