/*
 * Shows supplier brands in a four-column grid. initListeners first builds the RecyclerView and an
 * adapter over the brands list and then asks the presenter for data. The presenter calls back into
 * showBrands, which refills that same list and hands it to the adapter. The request is made from
 * initListeners, not from onResume.
 */
package com.galnenia.app.ui.home.brands;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.adapter.BrandsAdapter;
import com.galnenia.app.ui.bean.HomeBrandsBean;

import java.util.ArrayList;
import java.util.List;

public class HomeBrandsActivity extends BaseActivity<BrandsPresenter> implements BrandsView {

    @BindView(R.id.recyclerView_brands)
    RecyclerView irc;

    /**
     * The adapter is built over this list, so showBrands refills it in place instead of replacing
     * it.
     */
    private List<HomeBrandsBean.DataBean> brands = new ArrayList<>();

    private BrandsAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.view_vlayout_recycler;
    }

    @Override
    protected int getStatusBarAttr() {
        return 0;
    }

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected void initData() {
        layout.setBackIcon(R.drawable.back_black_icon);
        layout.setTitleWithColor(R.string.home_brands, R.color._2f2725);
        layout.setToolbarBackground(R.color.statusBar_white);
        StatusBarUtils.StatusBarLightMode(this);
    }

    @Override
    protected void initListeners() {
        // The grid and adapter are set up before the request is started, so showBrands has an
        // adapter to update.
        initRecyclerView();
        initPresenter();
    }

    private void initRecyclerView() {
        irc.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new BrandsAdapter(this, brands);
        irc.setAdapter(adapter);
    }

    public void initPresenter() {
        // showBrands dismisses this indicator when data arrives.
        showLoading();
        if(presenter != null) {
            presenter.requestData();
        }
    }

    public void showBrands(List<HomeBrandsBean.DataBean> data) {
        dismissLoading();
        // Old entries are cleared first, so a null or empty data list leaves the grid empty.
        if(brands != null) {
            brands.clear();
        }
        if(brands != null && data != null && data.size() > 0) {
            brands.addAll(data);
        }
        if(adapter != null) {
            // The same list instance that the adapter was built with is passed back to it.
            adapter.setBrands(brands);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
