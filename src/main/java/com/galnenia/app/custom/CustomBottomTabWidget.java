/*
 * Builds the home screen's bottom bar: five tab views inflated from view_bottom_tab, tied by index
 * to the pages of an inner pager. setupTabs must run after construction to label the tabs and
 * attach the fragments; clicks reach onViewClicked through the listeners ButterKnife.bind sets up,
 * and setCurrentTab keeps the page and the highlighted tab in step.
 */
package com.galnenia.app.custom;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenia.app.R;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 首页底部五个标签，每个标签对应 ViewPager 的一页
 */
public class CustomBottomTabWidget extends LinearLayout {

    private final CanScrollViewPager viewPager;
    private final View[] tabs = new View[5];
    private final TextView tvCartCount;

    public CustomBottomTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = inflate(context, R.layout.view_bottom_tab, this);
        ButterKnife.bind(this, view);
        viewPager = (CanScrollViewPager) view.findViewById(R.id.vp_tab);
        viewPager.setNoScroll(true);
        tabs[0] = view.findViewById(R.id.ll_tab_home);
        tabs[1] = view.findViewById(R.id.ll_tab_enquiry);
        tabs[2] = view.findViewById(R.id.ll_tab_wire);
        tabs[3] = view.findViewById(R.id.ll_tab_cart);
        tabs[4] = view.findViewById(R.id.ll_tab_my);
        tvCartCount = (TextView) view.findViewById(R.id.tv_cart_count);
    }

    public void setupTabs(FragmentManager fm, final ArrayList<Fragment> fragments, String[] titles) {
        for (int i = 0; i < tabs.length; i++) {
            ((TextView) ((LinearLayout) tabs[i]).getChildAt(1)).setText(titles[i]);
        }
        // A limit equal to the page count keeps every fragment alive while it is off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        selectTab(0);
    }

    public void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            // Only the selected state changes here; the pager page is left as it is.
            tabs[i].setSelected(i == index);
        }
    }

    public void setCurrentTab(int index) {
        viewPager.setCurrentItem(index);
        selectTab(index);
    }

    public int getCurrentTab() {
        return viewPager.getCurrentItem();
    }

    public void onViewClicked(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                setCurrentTab(i);
            }
        }
    }

    public void setCountCart(int count) {
        tvCartCount.setVisibility(count > 0 ? VISIBLE : GONE);
        // Zero or less hides the badge; 7 shows 7 and 150 shows 99+.
        tvCartCount.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
