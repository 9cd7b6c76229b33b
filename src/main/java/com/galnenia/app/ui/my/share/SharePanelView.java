/*
 * Builds its whole layout in the constructor: a weighted shade filling the space above, then a
 * white panel holding a ViewPager and a fixed-height cancel row. setData sizes and fills the
 * pager. The view never closes anything itself; it only calls the dismiss listener.
 */
package com.galnenia.app.ui.my.share;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.util.ScreenUtil;

import java.util.List;

/**
 * Full-window content of the share popup: a dimmed area above and, at the bottom, the pages of
 * platforms and a cancel row. Tapping the dimmed area or cancel reports a dismiss.
 */
public class SharePanelView extends LinearLayout {
    /**
     * Height given to each row of platforms when sizing the pager.
     */
    private static final int ROW_HEIGHT_DP = 96;

    private final ViewPager pager;
    private PopupWindow.OnDismissListener dismissListener;

    public SharePanelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0x80000000);
        DismissClickListener dismissClick = new DismissClickListener();

        View shade = new View(context);
        shade.setOnClickListener(dismissClick);
        // Height 0 with weight 1 makes the shade take whatever height the panel leaves.
        addView(shade, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        // Height 0 until setData runs, so the pager takes no space before then.
        panel.addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setTextColor(Color.DKGRAY);
        cancel.setOnClickListener(dismissClick);
        panel.addView(cancel, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(48)));
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The pager is as tall as the fullest page, since a ViewPager does not wrap its pages.
     */
    public void setData(List<SharePlatform> platforms, ShareConfig config) {
        SharePagerAdapter adapter = new SharePagerAdapter(getContext(), config, platforms);
        int rows = 0;
        for (SharePlatform[][] page : new SharePageBuilder(config).buildPages(platforms)) {
            // Example: pages of 2, 2 and 1 rows give rows = 2, so the pager is 192 dp tall; no
            // platforms give height 0.
            rows = Math.max(rows, page.length);
        }
        // These are the params added with the pager in the constructor, so they are never null
        // here; the height is set before the adapter.
        pager.getLayoutParams().height = ScreenUtil.dpToPx(ROW_HEIGHT_DP) * rows;
        pager.setAdapter(adapter);
    }

    public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private class DismissClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            JMMIAgent.onClick(this, view);
            // With no listener set, taps on the shade or cancel do nothing.
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }
}
