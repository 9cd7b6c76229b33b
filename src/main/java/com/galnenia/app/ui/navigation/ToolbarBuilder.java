/*
 * Builds an activity root view: a full-size FrameLayout holding the inflated content layout, with
 * the toolbar layout inflated on top of it. The constructor must run its steps in order, because
 * content and toolbar are both added to the container, and the toolbar views are looked up only
 * after that layout is attached. The setters make a view visible, fill it and return this so calls
 * can be chained, and the getters expose the container and single views.
 */
package com.galnenia.app.ui.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnenia.app.R;

public class ToolbarBuilder {

    private Context context;
    private LayoutInflater inflater;
    private FrameLayout container;
    private Toolbar toolbar;
    private FrameLayout toolbarContainer;
    private ImageView backIcon;
    private TextView titleView;
    private TextView titleView3;
    private TextView subtitleView;
    private TextView rightTitleView;

    /**
     * inflateContent reads these by index, with 0 as the overlay flag and 1 as the bar height, so
     * this array's order must match those reads.
     */
    private static int[] THEME_ATTRS = new int[] {
            R.attr.windowActionBarOverlay, R.attr.actionBarSize
    };
    private View contentView;

    public ToolbarBuilder(Context context, int contentId) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        createContainer();

        // Content is added before the toolbar, so in the FrameLayout the toolbar is drawn above
        // it.
        inflateContent(contentId);

        bindViews();
    }

    private void inflateContent(int contentId) {
        // Inflated with no parent, so the layout's own root layout params are ignored and replaced
        // by the match-parent params built below.
        contentView = inflater.inflate(contentId, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        TypedArray a = context.getTheme().obtainStyledAttributes(THEME_ATTRS);
        boolean windowWillAddActionBar = a.getBoolean(0, false);
        int actionBarSize = (int) a.getDimension(1, (int) context.getResources().getDimension(R.dimen.abc_action_bar_default_height_material));
        a.recycle();

        // When the theme's overlay flag is false or absent, the content is pushed down by one bar
        // height, so a 56dp bar gives a 56dp top margin. With overlay on, the content starts under
        // the toolbar.
        if (!windowWillAddActionBar) {
            lp.topMargin = actionBarSize;
        }

        container.addView(contentView, lp);
    }

    private void createContainer() {
        container = new FrameLayout(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(lp);
    }

    private void bindViews() {
        // With a non-null root, the inflated layout is attached to container and the container
        // itself is returned, so the lookups below search the whole container.
        View toolbar = inflater.inflate(R.layout.toolbar_layout, container);

        toolbarContainer = (FrameLayout) toolbar.findViewById(R.id.fl_container_toolbar);
        this.toolbar = (Toolbar) toolbar.findViewById(R.id.toolbar);
        backIcon = (ImageView) toolbar.findViewById(R.id.iv_back);
        titleView = (TextView) toolbar.findViewById(R.id.tv_title_toolbar);
        subtitleView = (TextView) toolbar.findViewById(R.id.tv_title_toolbar2);
        titleView3 = (TextView) toolbar.findViewById(R.id.tv_title_toolbar3);
        rightTitleView = (TextView) toolbar.findViewById(R.id.tv_right_toolbar);
    }

    public FrameLayout getContainer() {
        return container;
    }

    public ToolbarBuilder setBackIcon(int resId) {
        backIcon.setVisibility(View.VISIBLE);
        backIcon.setImageResource(resId);
        return this;
    }

    public ToolbarBuilder setTitleWithColor(int resId,int color) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(context.getResources().getString(resId));
        titleView.setTextColor(context.getResources().getColor(color));
        return this;
    }

    public ToolbarBuilder setTitleText(String title){
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    public ImageView getBackIcon(){
        return backIcon;
    }

    public ToolbarBuilder setToolbarBackground(int resId) {
        // View.setBackground exists only from API 16, so on older devices this call leaves the
        // background unchanged.
        if(Build.VERSION.SDK_INT >= 16) {
            toolbarContainer.setBackground(context.getResources().getDrawable(resId));
        }
        return this;
    }

    public ToolbarBuilder setRightText(String text) {
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setText(text);
        return this;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public ToolbarBuilder setRightIcon(int resId) {
        rightTitleView.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws using the drawable's current bounds, which start at zero
        // size, so the bounds must be set before the drawable is attached.
        Drawable imgDrawable = context.getResources().getDrawable(resId);
        imgDrawable.setBounds(0, 0, imgDrawable.getMinimumWidth(), imgDrawable.getMinimumHeight());//设置图片大小
        rightTitleView.setCompoundDrawables(imgDrawable, null, null, null);//把图片显示在TextView的左方
        return this;
    }

    public TextView getRightTitleView() {
        return rightTitleView;
    }
}
