/*
 * Hosts seven inquiry order lists behind a sliding tab strip, with one InquiryOrderTabFragment per
 * title, each created with its title index. initListeners runs setup in a fixed order: read the
 * starting page from the intent, build the fragments and adapter, attach the adapter to the pager
 * and the pager to the tab strip, then register the listeners. Tab taps and page changes mirror
 * each other, so the strip and the pager stay on the same index.
 */
package com.galnenia.app.ui.enquiry.tab;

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
import com.galnenia.app.ui.enquiry.tab.iq.InquiryOrderTabFragment;

import java.util.ArrayList;

/**
 * 线材询单选项卡
 */
public class InquiryOrderTabActivity extends BaseActivity<BasePresenter> implements IView, OnTabSelectListener,ViewPager.OnPageChangeListener{

    SlidingTabLayout tabLayout;
    CanScrollViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels. Their count sets how many fragments initFragments builds, and index i is passed
     * to fragment i as its position.
     */
    private static final String[] titles = {"待处理","待报价","已报价","待付款","备货中","已发货","已到货"};
    /**
     * Page the pager opens on. It stays 0 when there is no intent; otherwise it takes the "pos"
     * extra.
     */
    private int startPos = 0;

    private void initFragments(){
        for (int i = 0; i < titles.length; i++) {
            mFragments.add(InquiryOrderTabFragment.newInstance(i));
        }
        if (pagerAdapter == null) {
            // The adapter is built once, over the same list object that the loop above fills,
            // together with the titles array.
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        }
    }

    private void readIntent(){
        Intent intent = getIntent();
        if(intent!=null){
            startPos = intent.getIntExtra("pos",-1);
        }
    }

    private void bindListeners() {
        tabLayout.setOnTabSelectListener(this);
        viewPager.addOnPageChangeListener(this);
    }


    private void setupViewPager() {
        viewPager.setNoScroll(true);
        viewPager.setAdapter(pagerAdapter);
        // The adapter is set first because the tab strip reads its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(startPos);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry_order_tab;
    }

    @Override
    public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
    }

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
        layout.setTitleWithColor(R.string.cable_enquiry, R.color.statusBar_white);
        layout.setToolbarBackground(R.color.colorPrimary);
    }

    @Override
    protected void initListeners() {
        // startPos must be read before setupViewPager uses it, and the fragments and adapter must
        // exist before the pager is given the adapter.
        readIntent();
        initFragments();
        setupViewPager();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the strip in step when the page changes other than by a tab tap.
        tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
