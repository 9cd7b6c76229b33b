/*
 * Binds the title bar of one home page section. A style number chosen at construction selects the
 * background color, title text and color, the change label, and the left and right icons. The
 * other constructor arguments go to SingleItemAdapter. The fragment supplies resources, and a
 * TitleClickListener is attached to the change label on each bind.
 */
package com.galnenia.app.ui.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.galnenia.app.R;
import com.galnenia.app.ui.adapter.SingleItemAdapter;
import com.galnenia.app.ui.holder.RecyclerViewHolder;

/**
 * 首页的适配器
 */
class HomeSectionAdapter extends SingleItemAdapter {
    /**
     * Selects the header style in onBindViewHolder. Values 3 to 7 are styled, and any other value
     * keeps the defaults set before the switch.
     */
    final int viewType2;
    final HomeFragment fragment;
    HomeSectionAdapter(HomeFragment fragment, Context context,
                       LayoutHelper helper, int layoutId,
                       int count, int itemViewType,int viewType2) {
        super(context, helper, layoutId, count, itemViewType);
        this.fragment=fragment;
        this.viewType2 = viewType2;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // These starting values are what the default branch leaves in place: empty title and
        // change text, a white background and title, dark change text, and no icons.
        String content = "";
        String change="";
        int bgColor = fragment.getResources().getColor(R.color.statusBar_white);
        int titleColor = fragment.getResources().getColor(R.color.statusBar_white);
        int changeColor = fragment.getResources().getColor(R.color._2f2725);
        Drawable drawable = null;
        Drawable drawableRight =null;
        // For viewType2 = 6, the header gets a colorPrimary background, a white title 电线选型 with
        // ic_dxxx on its left, and a white 更多 with a white right arrow. Value 5 matches that color
        // scheme but shows no change text while still drawing img_1 on the right. Values 3 and 4
        // use white with dark text and a gray arrow.
        switch (viewType2) {
            case 3:

                bgColor = fragment.getResources().getColor(R.color.statusBar_white);
                titleColor = fragment.getResources().getColor(R.color._2f2725);
                changeColor= fragment.getResources().getColor(R.color._2f2725);
                drawableRight = fragment.getResources().getDrawable(R.drawable.ic_right_gray);
                content="电缆品牌";
                change="更多";
                break;
            case 4:

                bgColor = fragment.getResources().getColor(R.color.statusBar_white);
                titleColor = fragment.getResources().getColor(R.color._2f2725);
                changeColor= fragment.getResources().getColor(R.color._2f2725);
                drawableRight = fragment.getResources().getDrawable(R.drawable.ic_right_gray);
                content="合作授权";
                change="更多";
                break;
            case 5:
                bgColor = fragment.getResources().getColor(R.color.colorPrimary);
                titleColor = fragment.getResources().getColor(R.color.statusBar_white);
                changeColor = fragment.getResources().getColor(R.color.statusBar_white);
                drawable = fragment.getResources().getDrawable(R.drawable.ic_zsdl);
                drawableRight = fragment.getResources().getDrawable(R.drawable.img_1);
                content = "在售电缆";
                change="";

                break;

            case 6:
                bgColor = fragment.getResources().getColor(R.color.colorPrimary);
                titleColor = fragment.getResources().getColor(R.color.statusBar_white);
                changeColor = fragment.getResources().getColor(R.color.statusBar_white);
                drawable = fragment.getResources().getDrawable(R.drawable.ic_dxxx);
                drawableRight = fragment.getResources().getDrawable(R.drawable.ic_right_white);
                content = "电线选型";
                change="更多";

                break;
            case 7:
                bgColor = fragment.getResources().getColor(R.color.colorPrimary);
                titleColor = fragment.getResources().getColor(R.color.statusBar_white);
                changeColor = fragment.getResources().getColor(R.color.statusBar_white);
                drawable = fragment.getResources().getDrawable(R.drawable.ic_dxxx);
                drawableRight = fragment.getResources().getDrawable(R.drawable.ic_right_white);
                content = "电线优选";
                change="更多";
                break;
            default:

                break;
        }
        // Every view field is written on each bind, defaults included, because holders are
        // recycled and would otherwise keep text and colors from an earlier section.
        holder.setBackgroundColor(R.id.rl_title_container, bgColor);
        holder.setText(R.id.tv_title, content);
        holder.setTextColor(R.id.tv_title, titleColor);
        holder.setText(R.id.tv_change, change);
        holder.setTextColor(R.id.tv_change, changeColor);

        // setCompoundDrawables draws a drawable only within its current bounds, so each icon first
        // gets bounds from its minimum width and height. Without this, the icon would not appear.
        if (drawable != null)
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView) holder.a(R.id.tv_title)).setCompoundDrawables(drawable,
                null, null, null);

        // Passing a null drawable still matters, because it clears an icon left on a recycled
        // holder by a different section.
        if (drawableRight != null)
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        ((TextView) holder.a(R.id.tv_change)).setCompoundDrawables(null, null, drawableRight, null);
        // A new TitleClickListener, given this adapter, is attached to the change label on every
        // bind.
        holder.a(R.id.tv_change).setOnClickListener(new TitleClickListener(this));
    }
}
