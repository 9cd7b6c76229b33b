/*
 * Runs the cart tab: a refreshable list of cart lines with select-all, an edit mode that swaps the
 * price bar for a delete bar, and checkout. Loads go through the presenter's loadCart on resume,
 * in initPresenter and on pull-to-refresh, and results are shown by showCartList, showMessage and
 * showError. CartItemChangeListener writes row check and quantity changes into the package-private
 * dataList and calls updateTotalPrice, while toolbar and bottom-bar clicks arrive in
 * onViewClicked. Totals, deletion and checkout each rescan the checked flags in dataList instead
 * of keeping running state.
 */
package com.galnenia.app.ui.cart;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.gson.Gson;
import com.galnenia.app.R;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.base.BaseFragment;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.ui.adapter.CartAdapter;
import com.galnenia.app.ui.bean.CartItemDeleteBean;
import com.galnenia.app.ui.bean.CartListBean;
import com.galnenia.app.ui.login.LoginActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.ui.order.GoodsOrderActivity;
import com.galnenia.app.utils.loading.LoadingTip;
import com.galnenia.app.util.NumberUtil;
import com.galnenia.app.util.SpanUtil;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends BaseFragment<CartPresenterImpl> implements CartView, com.aspsine.irecyclerview.OnRefreshListener,
        com.aspsine.irecyclerview.OnLoadMoreListener {

    @BindView(R.id.tv_title_toolbar_fragment2)
    TextView tv_title_toolbar_fragment2;
    @BindView(R.id.tv_right_toolbar_fragment2)
    TextView tv_right_toolbar_fragment2;

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;
    @BindView(R.id.ll_bottom_container)
    LinearLayout ll_bottom_container;
    @BindView(R.id.checkbox_all)
    CheckBox checkbox_all;
    @BindView(R.id.tv_select_all)
    TextView tv_select_all;


    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;

    @BindView(R.id.ll_price_bottom_container)
    LinearLayout ll_price_bottom_container;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_add_price)
    TextView tv_add_price;

    /**
     * Holds the rows as last delivered by showCartList. The reference is replaced on each
     * delivery, and CartItemChangeListener reads and writes it directly.
     */
    List<CartListBean.DataBean> dataList = new ArrayList<>();
    private List<CartListBean.DataBean> selectedList = new ArrayList<>();

    CartAdapter adapter;
    /**
     * Reset to 1 by initPresenter and onRefresh; showCartList calls adapter.b().clear() on an
     * empty delivery only while it is 1.
     */
    private int page = 1;
    /**
     * Holds the total reported by the server with the last list. A value of zero or below disables
     * load-more, and the value is passed on to MainActivity.setCartCount.
     */
    private int count = 0;
    /**
     * Select-all state; onViewClicked flips it and CartItemChangeListener recomputes it after each
     * row check change.
     */
    boolean allChecked = false;
    /**
     * Request payload for removeCartItems, rebuilt by prepareDelete from the ids of the checked
     * rows.
     */
    private List<CartItemDeleteBean> deleteItems = new ArrayList<>();
    private List<Integer> deletePositions = new ArrayList<>();
    /**
     * Sum of quantity times unit price over the checked rows, recomputed from scratch by
     * updateTotalPrice; checkout is refused while it is 0.
     */
    double totalPrice = 0.0;
    private String totalLabel = "合计：";

    private void setAllChecked(boolean checked) {
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setChecked(checked);
            }
        }
    }

    private void setEditMode(boolean isEdit) {
        if (isEdit) {
            ll_delete.setVisibility(View.VISIBLE);
            ll_price_bottom_container.setVisibility(View.GONE);
        } else {
            ll_delete.setVisibility(View.GONE);
            ll_price_bottom_container.setVisibility(View.VISIBLE);
        }
    }


    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CartAdapter(getActivity(), dataList, "1");
        adapter.a(new com.aspsine.irecyclerview.a.c_2());
        irc.setAdapter(adapter);
    }

    private void setListeners() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        adapter.a(new CartItemClickListener(this));
        adapter.setListener(new CartItemChangeListener(this));
        loadedTip.setOnReloadListener(new CartReloadListener(this));
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_cart;
    }

    /**
     * Order matters: initAdapter creates adapter, which setListeners then attaches listeners to,
     * so swapping them would dereference a null adapter.
     */
    @Override
    protected void initViews() {
        initAdapter();
        initToolbar();
        setListeners();
    }

    public void initPresenter() {
        page = 1;
        loadData();
    }

    /**
     * A call made while getPresenter() returns null sends no request.
     */
    private void loadData() {
        if (getPresenter() != null) {
            getPresenter().loadCart();
        }
    }

    private void deleteItems() {
        if (getPresenter() != null) {
            getPresenter().removeCartItems(deleteItems);
        }
    }

    /**
     * Replaces dataList with the delivered rows and picks its branch by adapter.c().a(); an empty
     * delivery on page 1 clears adapter.b(). Afterwards adapter.d() decides between the empty-cart
     * tip and the list. With rows shown, load-more stays enabled only when count is positive and
     * datas is not an empty list. The count is then forwarded to MainActivity.setCartCount, so the
     * host activity must be a MainActivity or the cast throws ClassCastException.
     */
    public void showCartList(List<CartListBean.DataBean> datas, int count) {
        if (dataList != null) {
            dataList.clear();
        }
        this.count = count;
        dataList = datas;
        if (datas != null && datas.size() > 0) {
            if (adapter.c().a()) {
                irc.setRefreshing(false);
                adapter.b(datas);
            } else {
                adapter.b(datas);
                irc.setLoadMoreStatus(datas.size() > 0 ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
            }
        } else {
            if (page == 1) {
                adapter.b().clear();
            }
        }

        if (adapter.d() <= 0) {
            irc.setVisibility(View.GONE);
            ll_bottom_container.setVisibility(View.GONE);
            loadedTip.setLoadingTip(LoadingTip.LoadingState.empty_cart);
            irc.setRefreshEnabled(false);
            irc.setLoadMoreEnabled(false);
        } else {
            irc.setVisibility(View.VISIBLE);
            ll_bottom_container.setVisibility(View.VISIBLE);
            loadedTip.setVisibility(View.GONE);
            if (count <= 0 || (null != datas && datas.size() <= 0)) {
                irc.setRefreshEnabled(true);
                irc.setLoadMoreEnabled(false);
                JMMIAgent.showToast(Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT));
            } else {
                irc.setRefreshEnabled(true);
                irc.setLoadMoreEnabled(true);
            }
        }
        //刷新总数
        ((MainActivity) getActivity()).setCartCount(count);
    }

    public void showMessage(String msg) {
        JMMIAgent.showToast(Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT));
        dismissLoading();
    }

    /**
     * Ends the pull-to-refresh spinner, the one loading state this tab shows.
     */
    public void dismissLoading() {
        irc.setRefreshing(false);
    }

    public void showError(String errorMsg) {
        adapter.a();
        irc.setVisibility(View.GONE);
        ll_bottom_container.setVisibility(View.GONE);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        loadedTip.setLoadingTip(LoadingTip.LoadingState.error);
        loadedTip.setTips(errorMsg);
    }

    /**
     * Sets the title and shows the right toolbar button with the edit label, whose text
     * onViewClicked later reads as the edit-mode state. It also seeds the price line with a zero
     * total.
     */
    private void initToolbar() {
        tv_title_toolbar_fragment2.setText(getResources().getString(R.string.cart));
        tv_right_toolbar_fragment2.setVisibility(View.VISIBLE);
        tv_right_toolbar_fragment2.setText(getResources().getString(R.string.edit));


        tv_price.setText(SpanUtil.splitColorSpan(totalLabel,
                totalLabel + "¥0.00",
                getResources().getColor(R.color._666666),
                getResources().getColor(R.color._ce000a)));
    }

    /**
     * Single click handler for the five views bound in CartFragment_ViewBinding; an id not listed
     * falls through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_all:
            case R.id.tv_select_all:
                // The checkbox and its label share one toggle: it flips allChecked, writes it into
                // every row, redraws, and recomputes the total.
                if (allChecked) {
                    allChecked = false;
                } else {
                    allChecked = true;
                }
                setAllChecked(allChecked);
                adapter.notifyDataSetChanged();
                updateTotalPrice();
                break;
            case R.id.ll_delete:
                prepareDelete();
                break;
            case R.id.tv_add_price:
                // When isReady() is false, the user is sent to LoginActivity instead of checking
                // out.
                if (AppApplication.instance.isReady()) {
                    // Both selectedList and totalPrice are rebuilt from dataList here, so checkout
                    // does not depend on earlier values. A total of 0, for example with no row
                    // checked, stops with the choose-goods toast.
                    collectCheckedItems();
                    updateTotalPrice();
                    //结算
                    if (totalPrice == 0) {
                        JMMIAgent.showToast(Toast.makeText(getActivity(), getResources().getString(R.string.pls_choose_to_buy_goods), Toast.LENGTH_SHORT));
                        return;
                    }
                    //传值
                    Gson gson = new Gson();
                    // The checked rows travel to GoodsOrderActivity as one Gson JSON string in the
                    // json extra, with from_where set to 0.
                    String json = gson.toJson(selectedList);
                    Intent data = new Intent();
                    data.putExtra("json", json);
                    data.putExtra("from_where", 0);
                    ActivityLauncher.startActivity(getActivity(), GoodsOrderActivity.class, data, false, -1);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            case R.id.tv_right_toolbar_fragment2:
                // The button's current label serves as the mode flag. The edit text means switch
                // to edit mode and relabel the button to finish; any other text switches back.
                if (tv_right_toolbar_fragment2.getText().toString().equals(getResources().getString(R.string.edit))) {//编辑模式
                    tv_right_toolbar_fragment2.setText(getResources().getString(R.string.finish));
                    setEditMode(true);
                } else {//“完成”模式
                    tv_right_toolbar_fragment2.setText(getResources().getString(R.string.edit));
                    setEditMode(false);
                }
                break;
        }
    }

    /**
     * 删除
     */
    private void prepareDelete() {
        // Each attempt starts from empty lists, then records the id of every checked row in
        // deleteItems and its index in deletePositions. With no rows, or none checked, nothing is
        // sent.
        if (deleteItems != null) {
            deleteItems.clear();
        }
        if (deletePositions != null) {
            deletePositions.clear();
        }
        if (dataList == null || dataList.size() <= 0) return;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                deleteItems.add(new CartItemDeleteBean(dataList.get(i).getId()));
                deletePositions.add(i);
            }
        }
        if (deleteItems != null && deleteItems.size() > 0) {
            deleteItems();
        }

    }

    /**
     * Calls adapter.c().a(true) and hides the footer before reloading from page 1; showCartList
     * later reads adapter.c().a() to pick its branch.
     */
    @Override
    public void onRefresh() {
        adapter.c().a(true);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        adapter.c().a(false);
        irc.setLoadMoreEnabled(false);
        //底部显示到底了
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);

    }
    //更新总的价格：
    final void updateTotalPrice() {
        // Rebuilds the total from zero over the checked rows, adding itemnum times itemprice for
        // each through NumberUtil.addFormatted; for example, 2 items at 3.5 contribute 7.0. The
        // result is appended to the label by plain string concatenation of a double, so 7.0
        // displays as ¥7.0.
        totalPrice = 0;
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isChecked()) {
                    int itemNum = dataList.get(i).getItemnum();
                    double itemPrice = dataList.get(i).getItemprice();
                    totalPrice = NumberUtil.addFormatted(totalPrice, itemNum * itemPrice);
                }
            }
        }
        String tip = totalLabel + "¥" + totalPrice;
        tv_price.setText(SpanUtil.splitColorSpan(totalLabel,
                tip,
                getResources().getColor(R.color._666666),
                getResources().getColor(R.color._ce000a)));
    }

    /**
     * @return 是否全选
     */
    final boolean isAllChecked() {
        // Any unchecked row, or an empty or null list, gives false; only a non-empty list with
        // every row checked gives true.
        if (dataList == null || dataList.size() <= 0) return false;
        for (int i = 0; i < dataList.size(); i++) {
            if (!dataList.get(i).isChecked()) return false;
        }
        return true;
    }

    private void collectCheckedItems() {
        if (null != selectedList) {
            selectedList.clear();
        }
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isChecked()) {
                    selectedList.add(dataList.get(i));
                }
            }
        }
    }

    @Override
    protected IView getMvpView() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }
}
