/*
 * Hosts the order status tabs: one WireOrderTabFragment per title, paged by a ViewPager and
 * mirrored by a SlidingTabLayout. The starting tab comes from the launching intent. Tab clicks and
 * page changes keep the two views in sync through the listener methods.
 */
package com.galnenia.app.ui.wire.tab;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.BasePresenter;
import com.galnenia.app.base.IView;
import com.galnenia.app.custom.CanScrollViewPager;
import com.galnenia.app.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;

/**
 * 订单状态TAB页面
 */
public class WireOrderTabActivity extends BaseActivity<BasePresenter> implements IView, OnTabSelectListener,
        ViewPager.OnPageChangeListener {

    /**
     * Six titles; each fragment's index in this array is the position it sends to pick an order
     * status.
     */
    private static final String[] titles = {"全部", "待付款", "待发货", "待收货", "已到货", "已取消"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private TabPagerAdapter adapter;
    /**
     * Initial tab index. It becomes -1 when the intent lacks the extra, and ViewPager clamps that
     * to the first page.
     */
    private int position = 0;
    SlidingTabLayout tabLayout;
    CanScrollViewPager viewPager;

    @Override
    protected int getStatusBarAttr() {
        return R.attr.colorPrimary;
    }

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected void initData() {
        layout.setBackIcon(R.drawable.back_white_icon);
        layout.setTitleWithColor(R.string.wire_order, R.color.statusBar_white);
        layout.setToolbarBackground(R.color.colorPrimary);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry_order_tab;
    }

    @Override
    protected void initListeners() {
        // Order matters: the fragments and adapter must exist before the pager is set up, and the
        // pager must be ready before the listeners attach.
        readPositionExtra();
        initFragments();
        setupViewPager();
        setListeners();
    }

    private void readPositionExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("pos", -1);
        }
    }

    private void initFragments() {
        for (int i = 0; i < titles.length; i++) {
            // The loop index becomes each fragment's position argument.
            mFragments.add(WireOrderTabFragment.newInstance(i));
        }
        // The adapter is created only once, even if this method runs again.
        if (adapter == null) {
            adapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        }
    }

    private void setupViewPager() {
        viewPager.setNoScroll(true);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // The start page is selected after the tab layout is linked, so both show the same tab.
        viewPager.setCurrentItem(position);
    }

    private void setListeners() {
        tabLayout.setOnTabSelectListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        // Tab clicks move the pager, and onPageSelected does the reverse, which keeps both views
        // on the same index.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
