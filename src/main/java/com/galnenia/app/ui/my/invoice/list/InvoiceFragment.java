/*
 * Shows the signed-in user's invoices in a pull-to-refresh list and either opens one for editing
 * or, in pick mode, returns it as JSON to the calling activity. initViews sets up the toolbar and
 * list, asks InvoiceListPresenter for data and then attaches listeners. The presenter answers
 * through showInvoices or showError. The add button opens the editor with no invoice, and all
 * navigation goes through the FragmentSwitcher passed to the constructor.
 */
package com.galnenia.app.ui.my.invoice.list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.gson.Gson;
import com.galnenia.app.R;
import com.galnenia.app.base.BaseFragment;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.adapter.InvoiceAdapter;
import com.galnenia.app.ui.bean.InvoiceBean;
import com.galnenia.app.ui.my.invoice.edit.InvoiceEditFragment;
import com.galnenia.app.ui.navigation.FragmentSwitcher;
import com.galnenia.app.utils.loading.LoadingTip;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class InvoiceFragment extends BaseFragment<InvoiceListPresenter> implements InvoiceView, OnRefreshListener, OnLoadMoreListener, InvoiceAdapter.OnInvoiceActionListener {

    ImageView iv_back_toolbar_fragment2;
    TextView tv_title_toolbar_fragment2;
    IRecyclerView irc;
    LoadingTip loadedTip;
    Button btn_add_new_address;

    private InvoiceAdapter adapter;
    private List<InvoiceBean.DataBean> invoices = new ArrayList<>();
    /**
     * Reset to 1 on refresh; showInvoices clears what adapter.b() returns on a null result only
     * while this is 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private FragmentSwitcher navigator;
    /**
     * Empty means normal browsing; any other value returns a tapped invoice to the activity
     * instead of opening it for editing.
     */
    private String pickMode = "";

    @SuppressLint("ValidFragment")
    public InvoiceFragment(FragmentSwitcher navigator,String pickMode) {
        this.navigator = navigator;
        this.pickMode = pickMode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receive_address;
    }

    @Override
    protected void initViews() {
        this.setupToolbar();
        this.setupRecyclerView();
        this.requestInvoices();
        // setupRecyclerView must run before this, because bindListeners calls setListener on the
        // adapter that setupRecyclerView creates.
        this.bindListeners();
    }

    private void setupRecyclerView() {
        this.irc.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.adapter = new InvoiceAdapter(this.getActivity(), this.invoices);
        this.adapter.a(new com.aspsine.irecyclerview.a.c_2());
        this.irc.setAdapter(this.adapter);
    }

    private void bindListeners() {
        this.irc.setOnRefreshListener(this);
        this.irc.setOnLoadMoreListener(this);
        this.adapter.setListener(this);
    }

    /**
     * Skipped silently when no presenter is attached, which leaves the list unchanged.
     */
    private void requestInvoices() {
        if (this.getPresenter() != null) {
            this.getPresenter().requestInvoices();
        }
    }

    private void setupToolbar() {
        this.iv_back_toolbar_fragment2.setVisibility(View.VISIBLE);
        this.tv_title_toolbar_fragment2.setText(this.getResources().getString(R.string
                .invoice_message));
        StatusBarUtils.StatusBarLightMode(this.getActivity());
        this.btn_add_new_address.setText(this.getResources().getString(R.string
                .invoice_add_new2));
    }

    @Override
    protected IView getMvpView() {
        return this;
    }

    @Override
    public void onDelete(String invoiceId) {

    }

    /**
     * Applies a query result. A non-null list reaches the adapter through one of three branches,
     * chosen by adapter.c().a() and by the list's size. A null list on page 1 clears what
     * adapter.b() returns. Then adapter.d() picks the screen state: at 0 or below, the list is
     * hidden behind the empty tip and both refresh and load-more are turned off.
     */
    public void showInvoices(List<InvoiceBean.DataBean> invoices) {
        if (this.invoices != null) {
            this.invoices.clear();
        }

        if (invoices != null) {
            if (this.adapter.c().a()) {
                this.irc.setRefreshing(false);
                this.adapter.b(invoices);
            } else if (invoices.size() > 0) {
                this.irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                this.adapter.a(invoices);
            } else {
                this.irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        } else if (this.pageNum == 1) {
            this.adapter.b().clear();
        }

        if (this.adapter.d() <= 0) {
            this.irc.setVisibility(View.GONE);
            this.loadedTip.setLoadingTip(LoadingTip.LoadingState.empty);
            this.loadedTip.setTips(this.getResources().getString(R.string
                    .no_anything));
            this.loadedTip.setEmptyResource(R.drawable.address_icon);
            this.irc.setRefreshEnabled(false);
            this.irc.setLoadMoreEnabled(false);
        } else {
            this.irc.setVisibility(View.VISIBLE);
            this.loadedTip.setVisibility(View.GONE);
            // An empty but non-null result with items still shown keeps refresh on, turns
            // load-more off and toasts the no_more text. A null result falls to the else branch
            // and enables both.
            if (invoices != null && invoices.size() <= 0) {
                this.irc.setRefreshEnabled(true);
                this.irc.setLoadMoreEnabled(false);
                JMMIAgent.showToast(Toast.makeText(this.getActivity(), this.getResources()
                        .getString(R.string.no_more), Toast.LENGTH_SHORT));
            } else {
                this.irc.setRefreshEnabled(true);
                this.irc.setLoadMoreEnabled(true);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Stays empty for an out-of-range position or an invoice with no id, and then the tap does
        // nothing.
        String invoiceId = "";
        if (this.invoices != null && this.invoices.size() > position && this.invoices.get(position)
                .getId() != null) {
            invoiceId = invoices.get(position).getId();
        }
        if (!TextUtils.isEmpty(invoiceId)) {
            if (TextUtils.isEmpty(this.pickMode)) {
                // The tapped bean itself goes to the editor, while onViewClicked passes null from
                // the add button.
                this.navigator.replaceFragment(R.id.content_frame, new InvoiceEditFragment(this.navigator, this
                        .invoices.get(position)), this.getFragmentManager(), "2");
            } else {
                Gson gson = new Gson();
                String json = gson.toJson(this.invoices.get(position));
                Intent intent = new Intent();
                intent.putExtra("json", json);
                // -1 is Activity.RESULT_OK, so the caller reads the chosen invoice from the json
                // extra.
                this.getActivity().setResult(-1, intent);
                this.navigator.popFragment(this.getFragmentManager());
            }
        }
    }

    public void showError(String message) {
        // Unlike the empty state, this leaves the refresh and load-more switches as they were.
        this.adapter.a();
        this.irc.setVisibility(View.GONE);
        this.irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        this.loadedTip.setLoadingTip(LoadingTip.LoadingState.error);
        this.loadedTip.setTips(message);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        this.adapter.c().a(false);
        this.irc.setLoadMoreEnabled(false);
        this.irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
    }

    @Override
    public void onRefresh() {
        this.adapter.c().a(true);
        this.irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // pageNum is reset here so that a null result clears the adapter in showInvoices.
        this.pageNum = 1;
        this.requestInvoices();
    }


    public void onViewClicked(View view) {
        // The toolbar listener and the add-button listener from the view binding both land here,
        // and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_back_toolbar_fragment2:
                this.navigator.popFragment(getChildFragmentManager());
                break;
            case R.id.btn_add_new_address:
                this.navigator.replaceFragment(R.id.content_frame, new InvoiceEditFragment(this.navigator, null), getFragmentManager(), "2");
                break;
        }
    }
}
