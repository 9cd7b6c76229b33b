/*
 * Shows one tab's inquiry list in a refreshable IRecyclerView. loadData sends this tab's index as
 * the status, together with the stored user id, to InquiryPresenter. Results come back through
 * showInquiries or showError. showInquiries feeds the adapter and then switches between the list
 * and the LoadingTip empty state, based on the adapter's count. onRefresh sets page to 1 and
 * reloads.
 */
package com.galnenia.app.ui.enquiry.tab.iq;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.galnenia.app.R;
import com.galnenia.app.base.BaseFragment;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.adapter.InquiryDetailsAdapter;
import com.galnenia.app.ui.bean.InquiryDetailsBean;
import com.galnenia.app.util.SpUtil;
import com.galnenia.app.utils.loading.LoadingTip;

import java.util.ArrayList;
import java.util.List;

/**
 * 询单 列表
 */
public class InquiryOrderTabFragment extends BaseFragment<InquiryPresenter> implements InquiryView, OnRefreshListener, OnLoadMoreListener {
    IRecyclerView irc;
    LoadingTip loadedTip;
    // 根据pos区分加载哪个类型的询单   -------必须
    private int position = 0;
    // 检索条件    from_order_inquiry -----专用   必须
    private String source = "from_order_inquiry";
    // 询单数据源    -------必须
    private List<InquiryDetailsBean.DataBean> dataList = new ArrayList<>();
    /**
     * Created in initRecycler over dataList and source, so it must exist before showInquiries or
     * showError runs.
     */
    private InquiryDetailsAdapter adapter;
    // 分页起始页数
    private int page = 0;
    // 分页条数
    private int pageSize = 10;

    public InquiryOrderTabFragment() {
    }


    /**
     * Used by the tab activity. The index travels in the arguments Bundle under "pos", so it is
     * still there if the fragment is re-created.
     */
    public static InquiryOrderTabFragment newInstance(int pos) {
        InquiryOrderTabFragment fragment = new InquiryOrderTabFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }


    private void initRecycler() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new InquiryDetailsAdapter(getActivity(), dataList, source);
        adapter.a(new com.aspsine.irecyclerview.a.c_2());
        irc.setAdapter(adapter);
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when "pos" is absent, which matches the field's default.
            position = args.getInt("pos");
        }
    }

    private void bindListeners() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void loadData() {
        // The user id is read from SpUtil under "userid" and defaults to an empty string. With no
        // presenter nothing is requested and the list stays as it is.
        String userId = (String) SpUtil.get("userid", "");
        if (getPresenter() != null) {
            getPresenter().loadList(position, userId, page);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    public void showInquiries(List<InquiryDetailsBean.DataBean> purses) {
        // The non-empty path depends on adapter.c().a(). Before results arrive, onRefresh calls
        // adapter.c().a(true) and onLoadMore calls adapter.c().a(false).
        if (purses != null && purses.size() > 0) {
            pageSize += 10;
            if (adapter.c().a()) {
                // On this path refreshing is ended before the results are handed to adapter.b.
                irc.setRefreshing(false);
                adapter.b(purses);
            } else {
                if (purses.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.a(purses);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else if (page == 1) {
            adapter.b().clear();
        }

        // If adapter.d() is zero or below, the list is hidden, LoadingTip shows the no-order text
        // and image, and refresh and load-more are both disabled. Otherwise the list is shown and
        // both are enabled.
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
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(true);
        }
    }

    @Override
    protected IView getMvpView() {
        return this;
    }

    public void showError(String error) {
        adapter.a();
        // On error the list and its load-more footer are hidden, and LoadingTip shows the message
        // passed in.
        irc.setVisibility(View.GONE);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        loadedTip.setLoadingTip(LoadingTip.LoadingState.error);
        loadedTip.setTips(error);
    }

    @Override
    protected void initViews() {
        // readArguments must run before loadData so the request uses this tab's position.
        // initRecycler must also run first, so that results have an adapter to fill.
        readArguments();
        initRecycler();
        loadData();
        bindListeners();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        adapter.c().a(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
    }

    @Override
    public void onRefresh() {
        adapter.c().a(true);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // showInquiries checks page == 1 to clear the list when a refresh returns nothing.
        page = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
