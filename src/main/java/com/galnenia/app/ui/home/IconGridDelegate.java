/*
 * Binds each cell of the icon grid from two parallel static arrays in AppConfig, using the cell's
 * position as the index into both. The image comes from iconResIds and the caption from
 * iconTitles, so both arrays must line up entry for entry.
 */
package com.galnenia.app.ui.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.galnenia.app.R;
import com.galnenia.app.config.AppConfig;
import com.galnenia.app.ui.adapter.SingleItemAdapter;
import com.galnenia.app.ui.holder.RecyclerViewHolder;

class IconGridDelegate extends SingleItemAdapter {
    final HomeFragment fragment;

    IconGridDelegate(HomeFragment fragment, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ImageView iv_image = (ImageView) holder.a(R.id.iv_image);
        TextView tv_title = (TextView) holder.a(R.id.tv_title);

        // A position past either array's end throws ArrayIndexOutOfBoundsException.
        iv_image.setImageResource(AppConfig.iconResIds[position]);
        tv_title.setText(AppConfig.iconTitles[position]);
    }

}
