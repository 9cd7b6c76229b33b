/*
 * Uses the same tab-and-pager arrangement as InquiryOrderTabActivity, but with six titles,
 * InquirySuppOrderTabFragment pages, and a logout action in the toolbar. A click on titleView
 * reaches LogoutClickListener, which calls showLogoutDialog. The dialog's result goes to
 * LogoutDialogListener, which ends the session when the user confirms. onResume also notifies
 * AppManager on each resume.
 */
package com.galnenia.app.ui.enquiry.tab;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnenia.app.R;
import com.galnenia.app.app.AppManager;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.BasePresenter;
import com.galnenia.app.base.IView;
import com.galnenia.app.custom.CanScrollViewPager;
import com.galnenia.app.custom.dialog.CommonDialog;
import com.galnenia.app.ui.adapter.TabPagerAdapter;
import com.galnenia.app.ui.enquiry.tab.supp.list.InquirySuppOrderTabFragment;

import java.util.ArrayList;

/**
 * 询单单选卡
 */
public class InquirySuppOrderTabActivity extends BaseActivity<BasePresenter> implements IView, OnTabSelectListener,ViewPager.OnPageChangeListener{

    SlidingTabLayout tabLayout;
    CanScrollViewPager viewPager;

    private TabPagerAdapter pagerAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Six tab labels. Index i becomes the argument of fragment i.
     */
    private static final String[] titles = {"全部","待报价","已报价","备货中","已发货","已到货"};
    private int startPos = 0;

    private void initFragments(){
        for (int i = 0; i < titles.length; i++) {
            mFragments.add(InquirySuppOrderTabFragment.newInstance(i));
        }
        if (pagerAdapter == null) {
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
        // The adapter must be on the pager before the tab strip is bound, because the strip builds
        // its tabs from it.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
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
        // Unlike the other tab activity, no back icon is set here. The right-hand text is cleared
        // and the logout icon is shown instead.
        layout.setTitleWithColor(R.string.cable_enquiry, R.color.statusBar_white);
        layout.setToolbarBackground(R.color.colorPrimary);
        layout.setRightText("");
        layout.setRightIcon(R.drawable.business_login_out);

        // The listener keeps a reference to this activity so that it can call showLogoutDialog
        // later.
        titleView.setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    protected void initListeners() {
        // Same order as in the other tab activity: intent, then fragments and adapter, then pager
        // setup, then listeners.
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
        // AppManager is told of every resume of this screen.
        AppManager.getInstance().onActivityResumed();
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

    /**
     * 弹出确认窗口
     */
    final void showLogoutDialog() {
        // Text, title and button label come from string resources. The result is routed to
        // LogoutDialogListener, which acts only when confirm is true.
        CommonDialog dialog = new CommonDialog(this, R.style.dialog, getString(R.string.confirm_out_login), true, new LogoutDialogListener(this));
        dialog.setTitle(getResources().getString(R.string.out));
        dialog.setSubmitText(getResources().getString(R.string.confirm));
        // The dialog is shown through JMMIAgent.showDialog, not by calling show on it directly.
        JMMIAgent.showDialog(dialog);
    }
}
