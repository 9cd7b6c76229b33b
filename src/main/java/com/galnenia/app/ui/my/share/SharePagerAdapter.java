/*
 * Feeds a ViewPager with share pages. SharePageBuilder splits the platform list into pages, each a
 * two-dimensional platform array, and later builds one view per page on demand. setPlatforms
 * replaces the page list and notifies the pager. The view returned from instantiateItem also
 * serves as the page key that isViewFromObject and destroyItem rely on.
 */
package com.galnenia.app.ui.my.share;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class SharePagerAdapter extends PagerAdapter {
    private Context context;
    private SharePageBuilder pageBuilder;
    private List<SharePlatform[][]> pages = new ArrayList();

    public SharePagerAdapter(Context context, ShareConfig config) {
        this(context, config, null);
    }

    public SharePagerAdapter(Context context, ShareConfig config, List<SharePlatform> list) {
        this.context = context;
        this.pageBuilder = new SharePageBuilder(config);
        setPlatforms(list);
    }

    public void setPlatforms(List<SharePlatform> platforms) {
        this.pages.clear();
        // A null list leaves zero pages rather than failing.
        if (platforms != null) {
            this.pages.addAll(this.pageBuilder.buildPages(platforms));
        }
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.pages == null ? 0 : this.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int pos) {
        // The view is rebuilt each time the pager asks for a position, and none are cached.
        View view = this.pageBuilder.buildPage(this.context, this.pages.get(pos));
        viewGroup.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View contentView, Object object) {
        return contentView == object;
    }
}
