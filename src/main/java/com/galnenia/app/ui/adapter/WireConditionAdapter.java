/*
 * BaseAdapter for the top-level wire search conditions. Each cell shows one condition's level name
 * and is sized so the cells share the screen width equally. Views are reused through a
 * ConditionViewHolder stored as the view's tag.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.WireSearchConditionBean;
import com.galnenia.app.util.ScreenUtil;

import java.util.List;

public class WireConditionAdapter extends BaseAdapter {
    private Context context;
    private List<WireSearchConditionBean.DataBean> items;

    public WireConditionAdapter(Context context, List<WireSearchConditionBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null || items.size() == 0 ? 0 : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConditionViewHolder holder;
        // Only a newly inflated view gets its width and view lookups. A recycled view reuses the
        // holder from its tag and keeps the width it was given when inflated.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.view_search_condition, null);
            holder = new ConditionViewHolder();
            // The screen width is split evenly: 1080 px over 4 conditions gives 270 px each, and
            // integer division drops any remainder.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ScreenUtil.getScreenWidth() / items.size(), LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.container = convertView.findViewById(R.id.ll_container_wire);
            holder.container.setLayoutParams(params);
            holder.levelNameView = convertView.findViewById(R.id.tv_wire_levelName);
            convertView.setTag(holder);
        } else {
            holder = (ConditionViewHolder) convertView.getTag();
        }
        // Runs on every call, for new and recycled views alike.
        holder.levelNameView.setText(items.get(position).getLevelName());
        return convertView;
    }

    class ConditionViewHolder {
        TextView levelNameView;
        LinearLayout container;
    }
}
