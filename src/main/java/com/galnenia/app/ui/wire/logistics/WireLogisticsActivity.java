/*
 * Shows one shipment's tracking screen. The carrier, tracking number and image URL come from
 * intent extras, and a header view shows the image, state and number above a list. Every onResume
 * asks the presenter to query the logistics again. Results come back through showLogisticsList,
 * which fills the header from the first returned entry.
 */
package com.galnenia.app.ui.wire.logistics;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.adapter.LogisticsAdapter;
import com.galnenia.app.ui.bean.LogisticsListBean;

import java.util.ArrayList;
import java.util.List;

public class WireLogisticsActivity extends BaseActivity<WireLogisticsPresenter> implements WireLogisticsView {

    /**
     * Backing list handed to the adapter when it is created, and cleared on each result.
     */
    private List<LogisticsListBean.DataBean.DataBeanX> logisticsList = new ArrayList<>();

    IRecyclerView irc;

    private ImageView goodImageView;

    private TextView stateView;

    private TextView logisticsNoView;

    private String logisticsName = "";

    private String logisticsNo = "";

    private String imageUrl = "";

    private LogisticsAdapter adapter;

    /**
     * Last state code taken from a result; it keeps its previous value when a result has no
     * entries.
     */
    private int state = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wire_logistics;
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
        layout.setTitleWithColor(R.string.wl_message, R.color._2f2725);
        layout.setToolbarBackground(R.color.statusBar_white);
        StatusBarUtils.StatusBarLightMode(this);
    }

    @Override
    protected void initListeners() {
        // The query in initPresenter sends these fields, so they must be read before it runs; any
        // missing extra leaves its empty-string default.
        readIntentExtras();
        initRecyclerView();
    }

    private void bindHeaderViews(View headerView) {
        goodImageView = headerView.findViewById(R.id.iv_goodImages);
        stateView = headerView.findViewById(R.id.tv_state);
        logisticsNoView = headerView.findViewById(R.id.tv_logisticsno);
    }

    /**
     * 初始化recyclerviews
     */
    private void initRecyclerView() {
        // The header is inflated without a parent, and its views are looked up before it is handed
        // to irc.
        View headerView = getLayoutInflater().inflate(R.layout.header_wire_logistics, null);
        bindHeaderViews(headerView);
        irc.a(headerView);
        irc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsAdapter(this, logisticsList);
        irc.setAdapter(adapter);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("logistics") != null) {
                logisticsName = intent.getStringExtra("logistics");
            }
            if (intent.getStringExtra("logisticsno") != null) {
                logisticsNo = intent.getStringExtra("logisticsno");
            }
            if (intent.getStringExtra("imageUrl") != null) {
                imageUrl = intent.getStringExtra("imageUrl");
            }
        }
    }

    public void initPresenter() {
        showLoading();
        if (presenter != null) {
            presenter.requestLogistics(logisticsName, logisticsNo);
        }
    }

    /**
     * Only the first DataBean is read: its state drives the label and its nested list goes to the
     * adapter. Header text and image are refreshed even when data is null or empty.
     */
    public void showLogisticsList(List<LogisticsListBean.DataBean> data) {
        dismissLoading();
        if (logisticsList != null) {
            logisticsList.clear();
        }
        if (logisticsList != null && data != null && data.size() > 0 && data.get(0) != null) {
            state = data.get(0).getState();
            if (adapter != null && data.get(0).getData() != null) {
                adapter.b(data.get(0).getData());
            }
        }
        // Glide loads the URL taken from the intent, which stays an empty string when the extra
        // was absent.
        Glide.with(this).load(imageUrl).into(goodImageView);
        updateStateText();
        logisticsNoView.setText("物流单号：" + logisticsNo);
    }

    /**
     * Maps state 0 to 3 onto string resources; any other code leaves stateStr empty, so with state
     * 5 the label reads only 物流状态：.
     */
    private void updateStateText() {
        String stateStr = "";
        switch (state) {
            case 0:
                stateStr = getResources().getString(R.string.wl_state_0);
                break;
            case 1:
                stateStr = getResources().getString(R.string.wl_state_1);
                break;
            case 2:
                stateStr = getResources().getString(R.string.wl_state_2);
                break;
            case 3:
                stateStr = getResources().getString(R.string.wl_state_3);
                break;
        }
        stateView.setText("物流状态：" + stateStr);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries on every resume, showing the loading indicator first; showLogisticsList
        // dismisses it.
        initPresenter();
    }

}
