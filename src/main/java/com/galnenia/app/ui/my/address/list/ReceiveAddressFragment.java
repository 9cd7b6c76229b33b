/*
 * Shows the user's receive addresses in a refreshable list and lets the user open, pick, add or
 * delete one. initViews sets up the toolbar and the adapter, asks the presenter to load, and then
 * binds the listeners. Presenter results arrive in showList, removeAddress and showError, which
 * switch between the list and a LoadingTip empty or error state. With an empty selectMode a tapped
 * address opens ReceiveAddressEditFragment; otherwise it is returned as JSON in the activity
 * result and this fragment is popped.
 */
package com.galnenia.app.ui.my.address.list;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.galnenia.app.ui.adapter.ReceiveAddressAdapter;
import com.galnenia.app.ui.bean.ReceiveAddressBean;
import com.galnenia.app.ui.my.address.edit.ReceiveAddressEditFragment;
import com.galnenia.app.ui.navigation.FragmentSwitcher;
import com.galnenia.app.utils.loading.LoadingTip;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ReceiveAddressFragment extends BaseFragment<ReceiveAddressPresenter> implements ReceiveAddressView, OnRefreshListener, OnLoadMoreListener, ReceiveAddressAdapter.AddressActionListener {
    ImageView iv_back_toolbar_fragment2;
    TextView tv_title_toolbar_fragment2;
    IRecyclerView irc;
    /**
     * Used for every screen change here: opening the edit screen and popping this fragment.
     */
    private FragmentSwitcher navigator;
    LoadingTip loadedTip;
    Button btn_add_new_address;
    /**
     * Given to the adapter when it is built; onItemClick and removeAddress both read this list by
     * position or id.
     */
    private List<ReceiveAddressBean.DataBean> addresses = new ArrayList<>();
    private ReceiveAddressAdapter adapter;
    /**
     * Set back to 1 by onRefresh; showList reads it when a reply has no list.
     */
    private int pageNo =1;
    private int pageSize =10;
    /**
     * An empty value means browse mode, where a tap opens the editor; any other value means pick
     * mode, where a tap returns the address to the calling activity.
     */
    private String selectMode = "";

    @SuppressLint("ValidFragment")
    public ReceiveAddressFragment(FragmentSwitcher navigator,String selectMode) {
        this.navigator = navigator;
        this.selectMode = selectMode;
    }

    private void requestDelete(String addressId) {
        if(getPresenter()!=null){
            this.getPresenter().deleteAddress(addressId);
        }
    }

    /**
     * Must run before bindListeners, which calls adapter.setListener and needs the adapter to
     * exist.
     */
    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ReceiveAddressAdapter(getActivity(), addresses);
        adapter.a(new com.aspsine.irecyclerview.a.c_2());
        irc.setAdapter(adapter);
    }

    private void bindListeners() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        adapter.setListener(this);
    }

    private void loadAddresses() {
        if(getPresenter()!=null){
            this.getPresenter().loadAddresses();
        }
    }


    private void initToolbar() {
        iv_back_toolbar_fragment2.setVisibility(View.VISIBLE);
        tv_title_toolbar_fragment2.setText(getResources().getString(R.string.receive_address));
        StatusBarUtils.StatusBarLightMode(getActivity());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receive_address;
    }


    /**
     * initAdapter comes first because both bindListeners and the later showList reply use adapter.
     */
    @Override
    protected void initViews(){
        initToolbar();
        initAdapter();
        loadAddresses();
        bindListeners();
    }

    /**
     * Only asks for the deletion; the entry leaves the list later in removeAddress, once the
     * server reports code 0.
     */
    @Override
    public void onDelete(String addressId) {
        requestDelete(addressId);
    }

    /**
     * onRefresh calls adapter.c().a(true) and onLoadMore calls a(false), so the first branch
     * handles a reply that follows a refresh: it stops the refresh spinner and hands the list to
     * adapter.b. Otherwise a non-empty list goes to adapter.a with the footer hidden, and an empty
     * list marks the footer THE_END. A null list on page 1 clears adapter.b().
     */
    public void showList(List<ReceiveAddressBean.DataBean> list) {
        if(addresses!=null)
             addresses.clear();
        if(list!=null){
            if(adapter.c().a()){//下拉刷新
                irc.setRefreshing(false);
                adapter.b(list);
            }else{
                if(list.size()>0)//是否空白页
                {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.a(list);
                }
                else// the end
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }else{//没数据
            if(pageNo==1){
                adapter.b().clear();
            }
        }
        // A count of zero or less from adapter.d() shows the empty LoadingTip and disables both
        // pull-to-refresh and load-more.
        if (adapter.d()<=0){
            //显示一个空页面
            irc.setVisibility(View.GONE);
            loadedTip.setLoadingTip(LoadingTip.LoadingState.empty);
            loadedTip.setTips(getResources().getString(R.string.no_anything));
            loadedTip.setEmptyResource(R.drawable.address_icon);

            irc.setRefreshEnabled(false);
            irc.setLoadMoreEnabled(false);

        }else{
            irc.setVisibility(View.VISIBLE);
            loadedTip.setVisibility(View.GONE);

            // For an empty but non-null reply while items are still shown, for example a list of
            // size 0 with d() returning 3, refresh stays on, load-more is turned off and a toast
            // is shown. A null list skips the toast and turns load-more back on.
            if(list!=null && list.size()<=0){
                irc.setRefreshEnabled(true);
                irc.setLoadMoreEnabled(false);
                JMMIAgent.showToast(Toast.makeText(getActivity(),getResources().getString(R.string.no_more),Toast.LENGTH_SHORT));
            }else{
                irc.setRefreshEnabled(true);
                irc.setLoadMoreEnabled(true);
            }
        }
    }

    /**
     * The position is checked against addresses before use, so an entry with no id or a position
     * past the end does nothing.
     */
    @Override
    public void onItemClick(int position) {
        String addressId = "";
        if(addresses!=null && addresses.size()>position && addresses.get(position).getId()!=null)
             addressId = addresses.get(position).getId();
        if(!TextUtils.isEmpty(addressId)){
            if(TextUtils.isEmpty(selectMode)){
                navigator.replaceFragment(R.id.content_frame, new ReceiveAddressEditFragment(navigator,addresses.get(position)), getFragmentManager(), "2");
            }else{
                //把地址拿回去
                String addressStr = new Gson().toJson(addresses.get(position));
                Intent intent = new Intent();
                intent.putExtra("json",addressStr);
                getActivity().setResult(Activity.RESULT_OK,intent);
                navigator.popFragment(getFragmentManager());
            }
        }
    }

    @Override
    protected IView getMvpView() {
        return this;
    }

    /**
     * Removes every entry whose id equals addressId. The i-- after each removal re-checks the
     * index that now holds the next element, so adjacent matches are not skipped. For example, ids
     * [x, x, y] with x removed: i=0 removes one, i returns to 0 and removes the next, leaving [y].
     */
    public void removeAddress(String addressId) {
        if(addresses!=null &&addresses.size()>0){
            for(int i = 0;i<addresses.size();i++){
                if(addresses.get(i)!=null && addresses.get(i).getId()!=null && addresses.get(i).getId().equals(addressId)){
                    addresses.remove(i);
                    i--;
                }
            }
        }
        // The adapter is notified even when nothing matched. An emptied list gets the same empty
        // page as showList, with refresh and load-more disabled.
        adapter.notifyDataSetChanged();
        if(addresses.size()<=0){
            irc.setVisibility(View.GONE);
            loadedTip.setLoadingTip(LoadingTip.LoadingState.empty);
            loadedTip.setTips(getResources().getString(R.string.no_anything));
            loadedTip.setEmptyResource(R.drawable.address_icon);

            irc.setRefreshEnabled(false);
            irc.setLoadMoreEnabled(false);
        }
    }

    /**
     * Calls adapter.a(), hides the list and its footer, and shows the error state with the
     * message. Only a later showList with items makes the list visible again.
     */
    public void showError(String message) {
        adapter.a();
        irc.setVisibility(View.GONE);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        loadedTip.setLoadingTip(LoadingTip.LoadingState.error);
        loadedTip.setTips(message);
    }

    /**
     * Clears the flag through adapter.c().a(false) so the next showList takes its non-refresh
     * branch, then disables load-more and marks the footer THE_END.
     */
    @Override
    public void onLoadMore(View v) {
        adapter.c().a(false);

        irc.setLoadMoreEnabled(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
    }

    /**
     * Sets the flag that makes showList take its refresh branch, hides the footer, resets pageNo
     * to 1 and reloads the whole list.
     */
    @Override
    public void onRefresh() {
        adapter.c().a(true);

        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        pageNo = 1;
        loadAddresses();
    }

    /**
     * Both click listeners created in ReceiveAddressFragment_ViewBinding call this method, and ids
     * other than the two handled here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar_fragment2:
                navigator.popFragment(getChildFragmentManager());
                break;
            case R.id.btn_add_new_address:{
                // Passes null in place of an address bean, whereas onItemClick passes the tapped
                // one.
                navigator.replaceFragment(R.id.content_frame, new ReceiveAddressEditFragment(navigator,null), getFragmentManager(), "2");
                break;
            }
        }
    }
}
