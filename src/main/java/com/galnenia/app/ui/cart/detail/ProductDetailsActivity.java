/*
 * Product details screen with three swipeable tabs: goods info, an HTML detail page, and all model
 * variants. initListeners reads the goods id, builds the fragment list, attaches it to the pager
 * and registers the page listener, in that order because the adapter takes the filled list. Each
 * onResume asks the presenter to reload the details. setGoodsDetails stores the first record's
 * HTML and title, and onPageSelected pushes them into the detail and model tabs when those tabs
 * are chosen. Several methods cast fragments by index, so they depend on the order set in
 * setupFragments.
 */
package com.galnenia.app.ui.cart.detail;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.gxz.PagerSlidingTabStrip;
import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.IView;
import com.galnenia.app.custom.CanScrollViewPager;
import com.galnenia.app.ui.adapter.TabPagerAdapter;
import com.galnenia.app.ui.navigation.HtmlUtils;
import com.galnenia.app.ui.bean.GoodsDetailsBean;
import com.galnenia.app.ui.cart.detail.goodsInfo.GoodsInfoFragment;
import com.galnenia.app.ui.cart.detail.goodsInfo.ItemDetailWebFragment;
import com.galnenia.app.ui.cart.detail.goodsProp.GoodsPropFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsActivity extends BaseActivity<ProductDetailsPresenter> implements ProductDetailsView, ViewPager.OnPageChangeListener {
    ImageView iv_back;
    PagerSlidingTabStrip psts_tabs;
    CanScrollViewPager vp_content;
    TextView tv_title;
    /**
     * Index 0 is GoodsInfoFragment, 1 is ItemDetailWebFragment and 2 is GoodsPropFragment; casts
     * elsewhere rely on this order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private String goodsId = "";
    private List<GoodsDetailsBean.DataBean> goodsDetails = new ArrayList<>();
    private String goodsInfoHtml = "";
    private String goodsTitle = "";

    private void setupViewPager() {
        // Titles pair with the fragments by index.
        String[] titles = new String[]{"商品", "详情", "全部型号"};
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),
                fragments, titles);
        vp_content.setAdapter(adapter);
        // With 3 pages, a limit of 3 keeps every page's fragment alive once it is created, instead
        // of destroying pages that are off screen.
        vp_content.setOffscreenPageLimit(3);
        psts_tabs.setViewPager(vp_content);
    }

    private void setupFragments() {
        fragments.add(GoodsInfoFragment.newInstance(goodsId));
        fragments.add(new ItemDetailWebFragment());
        fragments.add(GoodsPropFragment.newInstanceByGoodsId(goodsId));
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is not null-checked, so goodsId becomes null when id is missing.
            goodsId = intent.getStringExtra("id");
        }
    }

    private void setupPageListener() {
        psts_tabs.setOnPageChangeListener(this);
    }

    public void updateGoodsInfo(String json) {
        // Assumes the first page is a GoodsInfoFragment; any other order would throw
        // ClassCastException.
        GoodsInfoFragment fragment = (GoodsInfoFragment)fragments.get(0);
        fragment.showProps(json);
    }

    /**
     * true unlocks swiping and shows the tabs; false locks the pager through setNoScroll and shows
     * the plain title instead.
     */
    public void setTabsMode(boolean isShow) {
        if (isShow) {
            vp_content.setNoScroll(false);
            tv_title.setVisibility(View.GONE);
            psts_tabs.setVisibility(View.VISIBLE);
        } else {
            vp_content.setNoScroll(true);
            tv_title.setVisibility(View.VISIBLE);
            psts_tabs.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected int getStatusBarAttr() {
        return 0;
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected void initListeners() {
        StatusBarUtils.StatusBarLightMode(this);
        readIntentExtras();
        setupFragments();
        setupViewPager();
        setupPageListener();
    }

    @Override
    protected void initData() {

    }

    public void initPresenter() {
        // When presenter is null, nothing is requested.
        if (presenter != null) {
            presenter.loadGoodsDetails(goodsId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is forwarded, to the goods info fragment; every other
        // result is dropped.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (fragments != null && fragments.size() > 0) {
                        if (fragments.get(0) != null) {
                            fragments.get(0).onActivityResult(requestCode, resultCode, data);
                        }
                    }
                    break;
            }
        }
    }

    public void setGoodsDetails(List<GoodsDetailsBean.DataBean> data) {
        // Null or empty data keeps the previous list, so a bad response leaves the earlier values
        // in place. Only the first record is used: its HTML goes through HtmlUtils.fixHtmlContent,
        // and its title is kept for the model tab.
        if (data != null && data.size() > 0) {
            this.goodsDetails = data;
        }
        if (goodsDetails.size() > 0 && goodsDetails.get(0) != null) {
            if (goodsDetails.get(0).getGoodsInfo() != null) {
                goodsInfoHtml = HtmlUtils.fixHtmlContent(goodsDetails.get(0).getGoodsInfo());
            }
            if (goodsDetails.get(0).getGoodTitle() != null) {
                goodsTitle = goodsDetails.get(0).getGoodTitle();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The HTML is loaded only when the tab is selected. If the details arrive while tab 1 is
        // already showing, the HTML loads when the tab is selected again.
        if (position == 1 && fragments.get(1) != null) {
            if (!TextUtils.isEmpty(goodsInfoHtml)) {
                ((ItemDetailWebFragment)fragments.get(1)).loadHtml(goodsInfoHtml);
            }
        } else if (position == 2 && fragments.get(2) != null) {
            ((GoodsPropFragment)fragments.get(2)).setTitle(goodsTitle);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the details are requested again whenever the screen returns to
        // the foreground.
        initPresenter();
    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
