/*
 * Shows one tab's paged order list and the actions for each order. A refresh resets the page
 * counter and a load-more advances it, and then the presenter is asked for that page. showOrders
 * updates the rows and switches between the list, an empty tip and the paging controls. Cancel and
 * receipt actions open a dialog whose listener calls back into cancelOrder or confirmReceive. A
 * cancel success closes the popup, and both successes reload from page 1. Failures hide the list
 * and show the message in the loading tip.
 */
package com.galnenia.app.ui.wire.tab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.a.c_2;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.galnenia.app.R;
import com.galnenia.app.base.BaseFragment;
import com.galnenia.app.base.IView;
import com.galnenia.app.custom.dialog.CommonDialog;
import com.galnenia.app.custom.popup.CancelOrderDialog;
import com.galnenia.app.ui.adapter.WireOrderAdapter;
import com.galnenia.app.ui.bean.WireOrderBean;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.ui.wire.detail.WireOrderDetailActivity;
import com.galnenia.app.util.SpUtil;
import com.galnenia.app.utils.loading.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class WireOrderTabFragment extends BaseFragment<WireOrderPresenter> implements WireOrderView, OnRefreshListener,
        OnLoadMoreListener, WireOrderAdapter.OrderActionListener {

    IRecyclerView irc;
    LoadingTip loadedTip;

    private WireOrderAdapter adapter;
    private List<WireOrderBean.DataBean> orders = new ArrayList<>();

    /**
     * Page counter starting at 1: onRefresh resets it to 1, and onLoadMore increments it before
     * each request.
     */
    private int page = 1;
    private int pageSize = 10;
    private int total = 0;
    private int position = 0;
    /**
     * Kept so that a cancel success or an error can dismiss the popup if it is still showing.
     */
    private CancelOrderDialog popupWindow;
    LinearLayout ll_container;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected IView getMvpView() {
        return this;
    }

    @Override
    protected void initViews() {
        // Arguments are read first so position is set before any load, and setupRecyclerView must
        // run before setListeners, which uses the adapter.
        readArguments();
        setupRecyclerView();
        setListeners();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("pos");
        }
    }

    private void setupRecyclerView() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WireOrderAdapter(getActivity(), orders);
        adapter.a(new c_2());
        irc.setAdapter(adapter);
    }

    private void setListeners() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        adapter.setListener(this);
    }

    public void onOrderCancelled() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Reloads from page 1 to show the list after the cancel.
        onRefresh();
    }

    public void onReceiveConfirmed() {
        onRefresh();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        adapter.c().a(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        page++;
        loadOrders();
    }

    @Override
    public void onRefresh() {
        adapter.c().a(true);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // Back to the first page, so an empty answer takes the page-1 branch in showOrders.
        page = 1;
        loadOrders();
    }

    private void loadOrders() {
        String userId = (String) SpUtil.get("userid", "");
        if (getPresenter() != null) {
            getPresenter().loadOrders(position, userId, page);
        }
    }

    public void showOrders(List<WireOrderBean.DataBean> orders, int total) {
        this.total = total;

        // A null or empty batch skips the row update, and adapter.b() is cleared only when page is
        // 1.
        if (orders != null && orders.size() > 0) {
            pageSize += 10;
            // The value from adapter.c().a() picks the branch. onRefresh calls a(true) and
            // onLoadMore calls a(false) on the same object before loading.
            if (adapter.c().a()) {
                irc.setRefreshing(false);
                adapter.b(orders);
            } else {
                if (orders.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.a(orders);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            if (page == 1) {
                adapter.b().clear();
            }
        }

        // adapter.d() is compared with zero to choose between the empty tip and the list, and in
        // the empty case both refresh and load-more are turned off.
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
            // Example: if page 2 comes back empty while this branch is taken, orders.size() is 0,
            // so load-more is switched off and the no-more toast appears. A total of zero or less
            // has the same effect, and refresh stays on in both cases.
            if (total <= 0 || (orders != null && orders.size() <= 0)) {
                irc.setRefreshEnabled(true);
                irc.setLoadMoreEnabled(false);
                Toast toast = Toast.makeText(getActivity(), (CharSequence) getResources().getString(R.string.no_more), Toast.LENGTH_SHORT);
                JMMIAgent.showToast(toast);
            } else {
                irc.setRefreshEnabled(true);
                irc.setLoadMoreEnabled(true);
            }
        }
    }

    public void showError(String error) {
        // The cancel popup is closed first so that a failed cancel does not leave it open.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        adapter.a();
        // The list is hidden and the loading tip shows the given message, for example the fixed
        // network text from the response handlers.
        irc.setVisibility(View.GONE);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        loadedTip.setLoadingTip(LoadingTip.LoadingState.error);
        loadedTip.setTips(error);
    }


    public static WireOrderTabFragment newInstance(int position) {
        WireOrderTabFragment fragment = new WireOrderTabFragment();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, including the first time it is shown.
        onRefresh();
    }

    private void showCancelReasonDialog(String orderId) {
        popupWindow = new CancelOrderDialog(getActivity());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        JMMIAgent.showAtLocation(popupWindow, ll_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The listener is attached after showing the popup and captures orderId, so the chosen
        // reason is sent for this order.
        popupWindow.setListener(new CancelReasonInputListener(this, orderId));
    }

    private void showReceiveConfirmDialog(String orderId) {
        // The listener captures orderId, and only a confirm result sends the request.
        CommonDialog dialog = new CommonDialog(getActivity(), R.style.dialog, "", true,
                new ReceiveGoodsDialogListener(this, orderId));
        dialog.setTitle(getResources().getString(R.string.confirm_receive_goods));
        dialog.setSubmitText(getResources().getString(R.string.confirm));
        JMMIAgent.showDialog(dialog);
    }

    @Override
    public void onItemClick(String orderId, double orderPrice) {
        openOrderDetail(orderId, orderPrice);
    }

    @Override
    public void onCancel(String orderId) {
        showCancelReasonDialog(orderId);
    }

    @Override
    public void onConfirm(String orderId) {
        showReceiveConfirmDialog(orderId);
    }

    private void openOrderDetail(String orderId, double orderPrice) {
        if (!TextUtils.isEmpty(orderId)) {
            Intent intent = new Intent();
            intent.putExtra("orderId", orderId);
            intent.putExtra("orderPrice", orderPrice);
            ActivityLauncher.startActivity(getActivity(), WireOrderDetailActivity.class,
                    intent, false, -1);
        }
    }

    /**
     * Called from ReceiveGoodsDialogListener after a confirm; skipped when no presenter is
     * attached.
     */
    final void confirmReceive(String orderId) {
        if (getPresenter() != null) {
            getPresenter().confirmReceive(orderId);
        }
    }

    // 包内可见，供取消原因弹窗回调调用
    void cancelOrder(String orderId, String reason) {
        // Skipped without notice when no presenter is attached, and in that case the popup stays
        // open with no request sent.
        if (getPresenter() != null) {
            getPresenter().cancelOrder(orderId, reason);
        }
    }

}
