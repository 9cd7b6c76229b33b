/*
 * Shows cable entries in a RecyclerView. Each row is inflated from the cable item layout, with the
 * entry's category ID as its title and its data values joined by StringJoinUtils as its content.
 * Every position reports view type 1, so onCreateViewHolder always builds a CableViewHolder.
 * setCables replaces the whole list and redraws it.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.CableListBean;
import com.galnenia.app.util.StringJoinUtils;

import java.util.List;

public class CableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int viewType = 1;
    private Context context;
    private List<CableListBean> cables;

    /**
     * Looks up the title and content TextViews once, when the row is inflated, so binding does not
     * search the view again.
     */
    private class CableViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        TextView titleView;

        CableViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title_cable);
            this.contentView = (TextView) itemView.findViewById(R.id.tv_content_cable);
        }
    }

    public CableListAdapter(Context context, List<CableListBean> cables) {
        this.context = context;
        this.cables = cables;
    }

    public void setCables(List<CableListBean> cables) {
        this.cables = cables;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows.
        return this.cables != null ? this.cables.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String content_cable = "";
        if (holder instanceof CableViewHolder) {
            CableViewHolder cableHolder = (CableViewHolder) holder;
            // Unlike the content below, this read has no null guard, so the list and the entry at
            // this position must be non-null when a row is bound.
            cableHolder.titleView.setText(this.cables.get(position).getCategoryID());
            // The content stays empty unless the entry has a non-empty data list. For example, two
            // data values become their joined string, while null or an empty list leaves the
            // content blank.
            if (this.cables != null && this.cables.size() > 0 && this.cables.get(position) != null && this.cables.get(position).getData() != null && this.cables.get(position).getData().size() > 0) {
                content_cable = StringJoinUtils.join(this.cables.get(position).getData());
            }
            cableHolder.contentView.setText(content_cable);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_cable, parent, false);
        return new CableViewHolder(view);
    }
}
