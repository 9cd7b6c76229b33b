/*
 * Shows cards in a four-column grid. initListeners only builds the RecyclerView and an adapter
 * over the cards list. Every onResume shows the loading indicator and asks the presenter for data,
 * and showCards refills the same list and hands it to the adapter.
 */
package com.galnenia.app.ui.home.card;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.adapter.HomeCardAdapter;
import com.galnenia.app.ui.bean.HomeCardBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCardActivity extends BaseActivity<CardPresenter> implements CardView {

    @BindView(R.id.recyclerView_brands)
    RecyclerView irc;

    /**
     * The adapter is built over this list, so showCards refills it in place instead of replacing
     * it.
     */
    private List<HomeCardBean.DataBean> cards = new ArrayList<>();

    private HomeCardAdapter adapter;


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
        layout.setTitleWithColor(R.string.home_card, R.color._2f2725);
        layout.setToolbarBackground(R.color.statusBar_white);
        StatusBarUtils.StatusBarLightMode(this);
    }

    @Override
    protected void initListeners() {
        // Unlike the brands screen, no request is made here; onResume starts it.
        initRecyclerView();
    }

    private void initRecyclerView() {
        irc.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new HomeCardAdapter(this, cards);
        irc.setAdapter(adapter);
    }

    public void initPresenter() {
        // showCards dismisses this indicator when data arrives.
        showLoading();
        if(presenter != null) {
            presenter.requestData();
        }
    }

    public void showCards(List<HomeCardBean.DataBean> data) {
        dismissLoading();
        // Data is reloaded on every resume, so replace the old list
        cards.clear();
        // A null or empty list leaves the grid empty, because the old entries were already
        // cleared.
        if(data != null && data.size() > 0) {
            cards.addAll(data);
        }
        if(adapter != null) {
            adapter.setData(cards);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen fetches the cards again.
        initPresenter();
    }

}
