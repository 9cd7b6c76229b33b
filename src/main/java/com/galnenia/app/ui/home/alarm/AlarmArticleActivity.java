/*
 * Shows a paged list of articles in a pull-to-refresh list and opens a detail screen when an item
 * is clicked. initListeners builds the list and adapter first, because initPresenter and
 * bindListeners both use them. Refresh and load-more both call AlarmArticlePresenter.loadArticles.
 * Its result comes back through showArticles, or through showMessage on failure. Before each
 * request, onRefresh sets adapter.c().a(true) and onLoadMore sets it to false, and showArticles
 * reads that flag back to decide how the new items reach the adapter.
 */
package com.galnenia.app.ui.home.alarm;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.adapter.AlarmAdapter;
import com.galnenia.app.ui.bean.HomeAlarmBean;
import com.galnenia.app.ui.home.alarmdetail.AlarmArticleDetailsActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.utils.loading.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class AlarmArticleActivity extends BaseActivity<AlarmArticlePresenter> implements AlarmArticleView,
        OnRefreshListener, OnLoadMoreListener, com.aspsine.irecyclerview.d.a.f_2 {

    @BindView(R.id.irc) IRecyclerView recyclerView;
    @BindView(R.id.loadedTip) LoadingTip loadedTip;
    private int page = 0;
    private AlarmAdapter adapter;
    /**
     * Starts as the list handed to the adapter. Each showArticles call clears the list this field
     * holds and then points the field at the newly received list.
     */
    private List<HomeAlarmBean.DataBean> dataList = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        recyclerView.setBackgroundColor(getResources().getColor(R.color._f8f8f8));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AlarmAdapter(this, dataList);
        adapter.a(new com.aspsine.irecyclerview.a.c_2());
        recyclerView.setAdapter(adapter);
        // Load-more starts off. showArticles turns it on only after a response with a positive
        // count and a non-empty list.
        recyclerView.setLoadMoreEnabled(false);
    }

    private void bindListeners() {
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        adapter.a(this);
    }

    /**
     * The presenter calls this with the parsed list, and the response's count arrives as page.
     * When adapter.c().a() is true, as onRefresh sets it, the spinner stops and the items go to
     * adapter.b(...). Otherwise the footer is hidden and they go to adapter.a(...). At the end,
     * adapter.d() decides between showing the list and showing the empty tip.
     */
    public void showArticles(List<HomeAlarmBean.DataBean> articles, int page) {
        dismissLoading();
        if (dataList != null) {
            dataList.clear();
        }
        this.page = page;
        dataList = articles;
        if (articles != null && articles.size() > 0) {
            if (adapter.c().a()) {
                recyclerView.setRefreshing(false);
                adapter.b(articles);
            } else {
                if (articles.size() > 0) {
                    recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.a(articles);
                } else {
                    recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else if (adapter.c().a()) {
            adapter.b().clear();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
        // When adapter.d() is 0 or less, the empty tip replaces the list and both the refresh and
        // load-more gestures are turned off.
        if (adapter.d() <= 0) {
            recyclerView.setVisibility(View.GONE);
            loadedTip.setLoadingTip(LoadingTip.LoadingState.empty);
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            loadedTip.setVisibility(View.GONE);
            // Load-more stays on only for a positive count with a non-empty or null list. Example:
            // a count of 0 with 5 items, or a count of 12 with an empty list, both take the else
            // branch. Load-more is then disabled and the no_more toast appears.
            if (page > 0 && (articles == null || articles.size() > 0)) {
                recyclerView.setRefreshEnabled(true);
                recyclerView.setLoadMoreEnabled(true);
            } else {
                recyclerView.setRefreshEnabled(true);
                recyclerView.setLoadMoreEnabled(false);
                JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.no_more), Toast.LENGTH_SHORT));
            }
        }
    }

    /**
     * A failed request also ends the list's refresh and load-more states.
     */
    @Override
    public void showMessage(String msg) {
        recyclerView.setRefreshing(false);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        super.showMessage(msg);
    }

    // item click: open the article details
    @Override
    public void b(ViewGroup viewGroup, View view, Object o, int position) {
        // position indexes adapter.b() directly. AlarmArticleDetailsActivity reads the id extra to
        // fetch that article.
        HomeAlarmBean.DataBean item = adapter.b().get(position);
        String id = item.getId();
            Intent intent = new Intent();
            intent.putExtra("id", id);
            ActivityLauncher.startActivity(this,
                    AlarmArticleDetailsActivity.class, intent, false, -1);
    }

    // item long click: not handled
    @Override
    public boolean a(ViewGroup viewGroup, View view, Object o, int position) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_article;
    }

    @Override
    protected void initData() {
        layout.setBackIcon(R.drawable.back_black_icon);
        layout.setTitleWithColor(R.string.alarm_ad, R.color._2f2725);
        layout.setToolbarBackground(R.color.statusBar_white);
        //白底黑字
        StatusBarUtils.StatusBarLightMode(this);
    }

    @Override
    protected void initListeners() {
        initRecyclerView();
        initPresenter();
        bindListeners();
    }

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected int getStatusBarAttr() {
        return 0;
    }

    /**
     * Shows the loading state and asks for page 1. onRefresh reuses this method, so a refresh
     * always reloads from the first page.
     */
    public void initPresenter() {
        showLoading();
        if (this.presenter != null) {
            presenter.loadArticles(1);
        }
    }

    @Override
    public void onRefresh() {
        // Marks the coming result as a refresh, so showArticles takes the adapter.b(...) path and
        // stops the spinner.
        adapter.c().a(true);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        initPresenter();
    }

    @Override
    public void onLoadMore(View view) {
        adapter.c().a(false);
        // Load-more is disabled so it cannot fire again. LOADING is set last, so it is the status
        // the footer shows until the next page of 10 arrives in showArticles.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (this.presenter != null) {
            // Integer division picks the next page number. If adapter.d() returns 20, the request
            // is for page 20/10+1 = 3, and 25 also gives page 3.
            presenter.loadArticles(adapter.d() / 10 + 1);
        }
    }
}
