/*
 * buildPages lays the platforms out as grids, and buildPage turns one grid into nested
 * LinearLayouts of equal-width cells, each an icon over a label with its own click listener. The
 * config is read at each call for columns, page size and orientation, and again at every tap for
 * the listener, so it can change after construction.
 */
package com.galnenia.app.ui.my.share;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Splits the platforms into pages of rows and builds the view of one page. Names and icons are
 * resource names (e.g. jiguang_socialize_wechat), looked up in the app's package; a name that is
 * not a string resource is shown as it is.
 */
public class SharePageBuilder {
    private final ShareConfig config;

    public SharePageBuilder(ShareConfig config) {
        this.config = config;
    }

    /**
     * Example: columns 4 gives 4 in portrait and 8 in landscape; a value of 0 or below is raised
     * to 1 first.
     */
    private int columns() {
        int columns = Math.max(1, config.columns);
        return config.isLandscape() ? columns * 2 : columns;
    }

    /**
     * Platforms are ordered by index; each page is an array of rows, the last row padded with null.
     */
    @SuppressWarnings("unchecked")
    public List<SharePlatform[][]> buildPages(List<SharePlatform> platforms) {
        // Sorting a copy leaves the caller's list in its own order.
        List<SharePlatform> sorted = new ArrayList<>(platforms);
        Collections.sort(sorted);
        int columns = columns();
        // Rounds pageSize down to whole rows, with at least one row: pageSize 10 and 4 columns
        // give 2 rows, 8 per page; pageSize 3 gives 1 row, 4 per page.
        int perPage = Math.max(1, config.pageSize / columns) * columns;
        List<SharePlatform[][]> pages = new ArrayList<>();
        // An empty list yields no pages at all.
        for (int start = 0; start < sorted.size(); start += perPage) {
            int count = Math.min(perPage, sorted.size() - start);
            // Rows by ceiling division: 5 platforms in 4 columns give (5+3)/4 = 2 rows, leaving
            // the last three slots null.
            SharePlatform[][] page = new SharePlatform[(count + columns - 1) / columns][columns];
            for (int i = 0; i < count; i++) {
                // Row-major fill: the sixth platform, i = 5, lands at row 1, column 1.
                page[i / columns][i % columns] = sorted.get(start + i);
            }
            pages.add(page);
        }
        return pages;
    }

    public View buildPage(Context context, SharePlatform[][] page) {
        LinearLayout pageView = new LinearLayout(context);
        pageView.setOrientation(LinearLayout.VERTICAL);
        for (SharePlatform[] row : page) {
            LinearLayout rowView = new LinearLayout(context);
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            for (SharePlatform platform : row) {
                // A null slot becomes an empty View, so it keeps its share of the width and the
                // row's cells stay aligned.
                View cell = platform == null ? new View(context) : buildItem(context, platform);
                // Width 0 with weight 1 splits each row evenly among its columns, filled or not.
                rowView.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            pageView.addView(rowView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return pageView;
    }

    private View buildItem(Context context, SharePlatform platform) {
        Resources res = context.getResources();
        int padding = ScreenUtil.dpToPx(10);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, padding, 0, padding);

        ImageView icon = new ImageView(context);
        // A missing icon name or resource gives 0, and the image is left empty.
        int iconId = resourceId(context, platform.icon, "drawable");
        if (iconId != 0) {
            icon.setImageResource(iconId);
        }
        item.addView(icon, new LinearLayout.LayoutParams(ScreenUtil.dpToPx(48), ScreenUtil.dpToPx(48)));

        TextView label = new TextView(context);
        int textId = resourceId(context, platform.showWord, "string");
        // A null showWord with no matching resource sets null text, which TextView shows as empty.
        label.setText(textId != 0 ? res.getString(textId) : platform.showWord);
        label.setTextColor(Color.DKGRAY);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setGravity(Gravity.CENTER);
        item.addView(label);

        item.setOnClickListener(new PlatformClickListener(platform));
        return item;
    }

    private static int resourceId(Context context, String name, String type) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        // getIdentifier returns 0 when nothing matches, the same value the empty check gives, so
        // callers test a single case.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Reports the tapped platform, with its platform name as the result, to the config's listener.
     */
    private class PlatformClickListener implements View.OnClickListener {
        final SharePlatform platform;

        PlatformClickListener(SharePlatform platform) {
            this.platform = platform;
        }

        @Override
        public void onClick(View view) {
            // The tap is passed to JMMIAgent before the share listener runs.
            JMMIAgent.onClick(this, view);
            // Read at tap time, so a listener set after the page was built still hears the tap;
            // with none set the tap is ignored.
            ShareListener listener = config.getListener();
            if (listener != null) {
                listener.onShareResult(platform, platform.platform);
            }
        }
    }
}
