/*
 * Shows one tab of supplier quote rows in a list that supports refresh and paging. The tab
 * position passed to newInstance becomes the type sent to the presenter, along with the stored
 * user id and the current page. The presenter answers through showList or showError. A flag on
 * adapter.c() is set true by onRefresh and false by onLoadMore, and it tells showList which branch
 * to take.
 */
package com.galnenia.app.ui.enquiry.tab.supp.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.galnenia.app.R;
import com.galnenia.app.base.BaseFragment;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.adapter.InquirySuppListAdapter;
import com.galnenia.app.ui.bean.InquirySuppOrderListBean;
import com.galnenia.app.util.SpUtil;
import com.galnenia.app.utils.loading.LoadingTip;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价单列表
 */
public class InquirySuppOrderTabFragment extends BaseFragment<InquirySuppOrderListPresenter> implements InquirySuppOrderListView, OnRefreshListener ,OnLoadMoreListener {


    IRecyclerView irc;
    LoadingTip loadedTip;

    private InquirySuppListAdapter adapter;
    private List<InquirySuppOrderListBean.DataBean> dataList = new ArrayList<>();
    /**
     * Page number sent with each request, starting at 1. onRefresh resets it to 1 and onLoadMore
     * adds 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private int count = 0;
    /**
     * Tab index read from the "pos" argument and sent as the list type, so 0 loads all quotes.
     */
    private int position = 0;
    private String sourceTag = "from_order_inquiry";

    /**
     * The index travels in the arguments Bundle, and readArguments reads it back.
     */
    public static InquirySuppOrderTabFragment newInstance(int position) {
        InquirySuppOrderTabFragment fragment = new InquirySuppOrderTabFragment();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new InquirySuppListAdapter(getActivity(), dataList,sourceTag);
        adapter.a(new com.aspsine.irecyclerview.a.c_2());
        irc.setAdapter(adapter);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("pos");
        }
    }

    private void setListeners() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    /**
     * 加载订单列表
     */
    private void requestData() {
        String userId = (String) SpUtil.get("userid","");
        if (null != getPresenter()) {
            getPresenter().loadList(position,userId,page);
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }


    public void showList(List<InquirySuppOrderListBean.DataBean> dataList, int count) {

        this.count = count;

        if (null != dataList && dataList.size() > 0) {
            pageSize += 10;

            // After onRefresh this is true, so the rows go to adapter.b and refreshing stops.
            // After onLoadMore it is false, so the rows go to adapter.a and the footer is hidden.
            if (adapter.c().a()) {
                irc.setRefreshing(false);
                adapter.b(dataList);
            } else { //正在加载更多
                if (dataList.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.a(dataList);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // An empty or null result on page 1 clears the adapter's rows. On later pages the rows
            // already shown are kept.
            if (page == 1) adapter.b().clear();
        }


        // When adapter.d() returns zero or less, the list is hidden, the empty tip is shown, and
        // both refresh and load more are turned off.
        if (adapter.d() <= 0) {
            irc.setVisibility(View.GONE);
            loadedTip.setLoadingTip(LoadingTip.LoadingState.empty);
            loadedTip.setTips(getResources().getString(R.string.no_order));
            loadedTip.setEmptyResource(R.drawable.empty_order);

            irc.setRefreshEnabled(false);
            irc.setLoadMoreEnabled(false);
        } else {
            irc.setVisibility(View.VISIBLE);
            loadedTip.setVisibility(View.GONE);
            // With rows on screen, a count of zero or less or an empty page turns off load more
            // and shows the no-more toast. For example, if page 2 comes back empty, page 1's rows
            // stay and load more is disabled.
            if (count <= 0 || (null != dataList && dataList.size() <= 0)) {
                irc.setRefreshEnabled(true);
                irc.setLoadMoreEnabled(false);
                Toast toast = Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT);
                JMMIAgent.showToast(toast);
            } else {
                irc.setRefreshEnabled(true);
                irc.setLoadMoreEnabled(true);
            }
        }
    }

    @Override
    protected IView getMvpView() {
        return this;
    }

    public void showError(String msg) {
        adapter.a();
        irc.setVisibility(View.GONE);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        loadedTip.setLoadingTip(LoadingTip.LoadingState.error);
        loadedTip.setTips(msg);
    }


    @Override
    protected void initViews() {

        // The position must be read before requestData sends it. The adapter must exist before any
        // response reaches showList.
        readArguments();
        setupRecyclerView();
        requestData();
        setListeners();

    }



    @Override
    public void onLoadMore(View loadMoreView) {
        // Marks the next showList as an append and moves to the next page before requesting it.
        adapter.c().a(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        page++;

        requestData();
    }

    @Override
    public void onRefresh() {
        // Marks the next showList as a replacement, hides the footer and restarts from page 1.
        adapter.c().a(true);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;

        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
