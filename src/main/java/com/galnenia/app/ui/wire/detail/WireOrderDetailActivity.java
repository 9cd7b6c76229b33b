/*
 * Shows one wire order: the order id and price come from the launching intent, and the order is
 * reloaded on every resume. Loaded items arrive through showOrders, which refills dataList,
 * restarts the pay countdown from the first item's creation time and calls bindOrder. bindOrder
 * fills the labels, and showOrderStatus picks which action row is visible. Clicks reach
 * onViewClicked through the view binding's debounced listeners and lead to the logistics screen,
 * the pay screen, the cancel-reason popup or the confirm-receipt dialog. Cancel and confirm show a
 * loading indicator and go through the presenter, and bindPresenter and initPresenter hide it and
 * finish the screen.
 */
package com.galnenia.app.ui.wire.detail;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.IView;
import com.galnenia.app.custom.dialog.CommonDialog;
import com.galnenia.app.custom.popup.CancelOrderDialog;
import com.galnenia.app.model.RegionRepository;
import com.galnenia.app.ui.adapter.WireOrderDetailAdapter;
import com.galnenia.app.ui.bean.WireOrderDetailBean;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.ui.pay.PayActivity;
import com.galnenia.app.ui.wire.logistics.WireLogisticsActivity;
import com.galnenia.app.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class WireOrderDetailActivity extends BaseActivity<WireOrderDetailPresenter> implements WireOrderDetailView {
    /**
     * The view fields down to tv_qrsh_order are package-visible so
     * WireOrderDetailActivity_ViewBinding can assign them, and its unbind sets them back to null.
     */
    NestedScrollView scroll_container_order_detail;
    TextView tv_pay_status;
    TextView tv_count_down_timer;
    TextView tv_address;
    LinearLayout ll_wl_container;
    TextView tv_wl_content;
    IRecyclerView irc;
    TextView tv_total_price;
    TextView tv_total_send_price;
    TextView tv_order_price;
    TextView tv_real_price;
    TextView tv_order_num;
    TextView tv_order_create_time;
    TextView tv_order_invoice_type;
    TextView tv_order_invoice_title;
    TextView tv_order_invoice_content;
    LinearLayout ll_fk;
    TextView tv_cancel_order;
    TextView tv_fk_order;
    LinearLayout ll_yfh;
    TextView tv_wl_order;
    TextView tv_qrsh_order;
    /**
     * Holds the latest cancel-reason popup. Each cancel click replaces it, and initPresenter
     * dismisses it if it is still showing.
     */
    private CancelOrderDialog passwordPopup;

    private WireOrderDetailAdapter orderAdapter;

    /**
     * The order to load, cancel, confirm or pay. It is package-visible for PasswordInputListener
     * and stays "" if the intent carries no orderId extra.
     */
    String orderId="";
    private String priceText="";//订单金额
    /**
     * Image of the first goods item of the first order entry. It is passed to the logistics screen
     * and keeps its earlier value when a load has no image.
     */
    private String goodImageUrl="";
    /**
     * Price from the intent. It feeds priceText and is passed on unchanged to the pay screen.
     */
    private double orderPrice=0;
    /**
     * Creation time text of the first order entry, which marks the start of the pay window in
     * startCountDown.
     */
    private String orderDateStr="";
    private long orderDate=0;
    /**
     * Both logistics fields are filled in bindOrder and are not cleared when a later load lacks
     * them. A non-empty logisticsNo is what lets onViewClicked open the logistics screen.
     */
    private String logisticsCompany="";
    private String logisticsNo="";

    /**
     * This is the list given to the adapter's constructor. showOrders clears and refills this same
     * object rather than replacing it.
     */
    private List<WireOrderDetailBean.DataBean> dataList = new ArrayList<>();
    /**
     * Only one timer is kept. startCountDown cancels the previous one before it starts a new one,
     * and onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;
    /**
     * An unpaid order can be paid for 24 hours after it was created.
     */
    private static final long PAY_TIME_LIMIT = 24 * 60 * 60 * 1000L;


    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wire_order_detail;
    }

    @Override
    protected void initData() {
        layout.setBackIcon(R.drawable.back_white_icon);
        layout.setTitleWithColor(R.string.wire_order_detail, R.color.statusBar_white);
        layout.setToolbarBackground(R.color.colorPrimary);
    }

    @Override
    protected void initListeners() {
        // readIntent fills orderId, orderPrice and priceText, which loads, bindOrder and goToPay
        // use later.
        readIntent();
        initRecycler();
        initFields();
    }

    private void initFields() {

    }

    /**
     * Called by PasswordInputListener with the chosen reason. Loading is shown first, and nothing
     * is sent if presenter is null.
     */
    void cancelOrder(String orderId, String cancelReason){
        showLoading();
        if (null != presenter) presenter.cancelOrder(orderId,cancelReason);
    }


    private void initRecycler() {
        irc.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new WireOrderDetailAdapter(this, dataList);
        orderAdapter.a(new com.aspsine.irecyclerview.a.c_2());
        irc.setAdapter(orderAdapter);
    }

    /**
     * Runs from onResume, so the details refresh each time the screen comes back, for example
     * after returning from the pay screen.
     */
    private void loadOrderDetail(){
        showLoading();
        if (null != presenter) presenter.loadOrderDetail(orderId);
    }

    /**
     * Called by ConfirmReceiveListener once the user submits the confirm dialog.
     */
    final void receiveGoods(){
        showLoading();
        if (null != presenter) presenter.confirmReceive(orderId);
    }

    /**
     * Hides the loading indicator and closes the screen.
     */
    public void bindPresenter() {
        dismissLoading();
        finish();
    }

    /**
     * dataList is cleared even when orderItemList is null. It is refilled only with a non-empty
     * list.
     */
    public void showOrders(List<WireOrderDetailBean.DataBean> orderItemList) {
        dismissLoading();
        if (null != dataList) {
            dataList.clear();
        }

        if (null != dataList && null != orderItemList && orderItemList.size() > 0) {
            dataList.addAll(orderItemList);
        }
        if (null != orderItemList) orderAdapter.b(orderItemList);

        // When there is no usable first entry, a newly built DataBean is used instead, so
        // bindOrder still runs and resets every label.
        WireOrderDetailBean.DataBean order = new WireOrderDetailBean.DataBean();
        if (null != dataList && dataList.size() > 0 && null != dataList.get(0)) {
            order = dataList.get(0);
        }
        if (null!=order){
            orderDateStr = order.getOrderDateStr();
            orderDate = order.getOrderDate();
        }

        // goodImageUrl is taken only from the first goods item of the first entry, and only if
        // each step of that path is present.
        if (null!=dataList&&dataList.size()>0&&null!=dataList.get(0)&&null!=dataList.get(0).getItemList()&&dataList.get(0).getItemList().size()>0&&null!=dataList.get(0).getItemList().get(0)&&null!=dataList.get(0).getItemList().get(0).getGoodImages()){
            goodImageUrl=dataList.get(0).getItemList().get(0).getGoodImages();
        }
        // A new timer replaces the last one on each load.
        startCountDown();
        bindOrder(order);
    }



    /**
     * Counts down the time left to pay, from the order's creation time plus PAY_TIME_LIMIT. The
     * text is set right away so the view is not blank until the first tick, 1000 ms later.
     */
    private void startCountDown() {
        long remain = 0;
        if (null != orderDateStr) {
            // Example: created 10 h ago gives 86,400,000 − 36,000,000 = 50,400,000 ms, or 14 h.
            // Created more than 24 h ago gives a negative sum that is clamped to 0. A null
            // orderDateStr leaves remain at 0.
            remain = Math.max(0, TimeUtil.parseDateTime(orderDateStr) + PAY_TIME_LIMIT - TimeUtil.currentTimeMillis());
        }
        tv_count_down_timer.setText(TimeUtil.formatRemaining(remain));
        // Cancelling first stops an older timer from writing to the same view alongside the new
        // one.
        if (null != countDownTimer) countDownTimer.cancel();
        countDownTimer = new OrderCountDownTimer(this, remain, 1000);
        countDownTimer.start();
    }

    private void bindOrder(WireOrderDetailBean.DataBean order) {
        // The defaults are empty text and 0, so any part the order lacks blanks the label instead
        // of leaving text from an earlier load.
        String addressText = "";
        String invoiceTitleText = "";
        String orderNumText = "";
        String createTimeText = "";
        int status = 0;
        int invoiceType = 0;
        String invoiceTypeText = "";
        if (null!=order){
            if (null!=order.getAddress()){
                addressText = formatAddress(order.getAddress());
            }
            if (null!=order.getOrderNo()){
                orderNumText = order.getOrderNo();
            }

            if (null!=order.getOrderDateStr()){
                createTimeText = order.getOrderDateStr();
            }
            status = order.getOrderStatus();


            if (null!=order.getInvoice()){
                // Without an invoice, invoiceType stays 0 and still gets the label for type 0.
                invoiceType = order.getInvoice().getIspersonal();
                if (null!=order.getInvoice().getInvoicetitle()){
                    invoiceTitleText = order.getInvoice().getInvoicetitle();
                }
            }
            invoiceTypeText = invoiceTypeLabel(invoiceType);
            if (null!=order.getLogistics()){
                if (null!=order.getLogistics().getCom()){
                    logisticsCompany=order.getLogistics().getCom();
                }
                // The order's own logistics number wins. The logistics nu value is used only when
                // that number is still empty, and both are read only when getLogistics() is
                // non-null.
                if (null!=order.getLogisticsno()){
                    logisticsNo=order.getLogisticsno();
                }
                if (TextUtils.isEmpty(logisticsNo)&&null!=order.getLogistics().getNu()){
                    logisticsNo=order.getLogistics().getNu();
                }
            }

        }
        tv_address.setText(addressText);
        // All three price labels show priceText from the intent, not a value from the loaded
        // order.
        tv_total_price.setText(priceText);
        tv_total_send_price.setText(getResources().getString(R.string.by_wire));
        tv_order_price.setText(priceText);
        tv_real_price.setText(priceText);
        tv_order_num.setText(orderNumText);
        tv_order_create_time.setText(createTimeText);
        tv_order_invoice_type.setText(invoiceTypeText);
        tv_order_invoice_title.setText(invoiceTitleText);
        tv_order_invoice_content.setText(getResources().getString(R.string.invoice_details_content));

        // Runs last, after the texts are set, so status only controls visibility and the status
        // label.
        showOrderStatus(status);


    }

    /**
     * Example: 1 gives the personal label and 2 gives the company label. Any value outside 0–2,
     * such as 7, gives "".
     */
    private String invoiceTypeLabel(int invoiceType) {
        switch (invoiceType) {
            case 0:
                return getResources().getString(R.string.invoice_zy);
            case 1:
                return getResources().getString(R.string.invoice_normal_personal);
            case 2:
                return getResources().getString(R.string.invoice_normal_company);
        }
        return "";
    }

    private void showOrderStatus(int status) {
        // Everything is hidden first so each status starts from the same state. INVISIBLE keeps
        // the timer's space in the layout.
        ll_fk.setVisibility(View.GONE);
        ll_yfh.setVisibility(View.GONE);
        tv_count_down_timer.setVisibility(View.INVISIBLE);
        switch (status){
            //            待付款
            case 0:
                ll_fk.setVisibility(View.VISIBLE);
                tv_count_down_timer.setVisibility(View.VISIBLE);
                tv_pay_status.setText(getResources().getString(R.string.dfk_order_detail));
                break;
            // Status 1 shows the countdown but no pay row.
            case 1:
                tv_count_down_timer.setVisibility(View.VISIBLE);
                tv_pay_status.setText(getResources().getString(R.string.bh_order_detail));
                break;
            //            已发货
            case 2:
                ll_yfh.setVisibility(View.VISIBLE);
                tv_pay_status.setText(getResources().getString(R.string.yfh_order_detail));
                break;
            //            已完成
            case 3:
            case 4:
                tv_pay_status.setText(getResources().getString(R.string.business_success));
                break;
            case 5:
                tv_pay_status.setText(getResources().getString(R.string.business_close));
                // A status outside 0–5 leaves both rows hidden and tv_pay_status unchanged.
                break;
        }

    }

    private void readIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            if (null != intent.getStringExtra("orderId")) {
                orderId = intent.getStringExtra("orderId");
            }
            // A missing or zero extra leaves orderPrice at 0.
            if (0 != intent.getDoubleExtra("orderPrice", 0)) {
                orderPrice = intent.getDoubleExtra("orderPrice", 0);
            }
            // Built even with no price extra. Example: 12.5 gives "¥12.5", and no extra gives
            // "¥0.0".
            priceText = "¥"+orderPrice;
        }
    }

    /**
     * Each lower level is looked up with the ids of the levels above it. A missing province id
     * leaves bt "" for the city, area and town lookups.
     */
    private String formatAddress(WireOrderDetailBean.DataBean.AddressBean addressBean) {
        String bt = "";
        String cityId = "";
        String areaId = "";
        String province = "";
        String city = "";
        String county = "";
        String town = "";
        String xxdz = "";

        if (null != addressBean) {
            if (null != addressBean.getProvinceid()) {
                bt = addressBean.getProvinceid();
                province = RegionRepository.nameOf(AppApplication.getInstance().getRegionRepository().findByProvince(bt));
            }
            if (null != addressBean.getCityid()) {
                cityId = addressBean.getCityid();
                city = RegionRepository.nameOf(AppApplication.getInstance().getRegionRepository().findByProvinceAndCity(bt, cityId));
            }
            if (null != addressBean.getAreaid()) {
                areaId = addressBean.getAreaid();
                county = RegionRepository.nameOf(AppApplication.getInstance().getRegionRepository().findByProvinceCityArea(bt, cityId, areaId));
            }
            if (null != addressBean.getTownid()) {
                String townId = addressBean.getTownid();
                town = RegionRepository.nameOf(AppApplication.getInstance().getRegionRepository().findByProvinceCityAreaTown(bt, cityId, areaId, townId));
            }
            if (null != addressBean.getDetails()) {
                xxdz = addressBean.getDetails();
            }

        }
        // The five parts are always joined by single spaces. Example: only province "X" and
        // details "Y" give "X    Y", with four spaces.
        return province + " " + city + " " + county + " " + town + " " + xxdz;
    }

    /**
     * Hides loading, closes a still-open cancel popup, then finishes the screen.
     */
    public void initPresenter() {
        dismissLoading();
        if (null != passwordPopup && passwordPopup.isShowing()) {
            passwordPopup.dismiss();
        }
        finish();
    }

    /**
     * Only hides loading; msg is not shown.
     */
    public void onError(String msg) {
        dismissLoading();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops any further ticks or the finish callback once the activity is
        // gone.
        if (null != countDownTimer) countDownTimer.cancel();
    }

    @Override
    protected int getStatusBarAttr() {
        return R.attr.colorPrimary;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wl_order:
            case R.id.ll_wl_container:
                // Both logistics views share this branch, and the screen opens only with a
                // tracking number. The extras "logistics", "logisticsno" and "imageUrl" carry the
                // company, number and image.
                if (!TextUtils.isEmpty(logisticsNo)){
                    Intent intent = new Intent();
                    intent.putExtra("logistics",logisticsCompany);
                    intent.putExtra("logisticsno",logisticsNo);
                    intent.putExtra("imageUrl",goodImageUrl);
                    ActivityLauncher.startActivity(this, WireLogisticsActivity.class, intent, false, -1);}
                else JMMIAgent.showToast(Toast.makeText(this, "暂时没有物流信息", Toast.LENGTH_SHORT));
                break;
            case R.id.tv_cancel_order:
                //取消订单
                showPasswordPopup();
                break;
            case R.id.tv_fk_order:
                //付款
                goToPay();
                break;
            case R.id.tv_qrsh_order:
                //确认收货
                showConfirmReceiveDialog();
                break;
        }
    }


    private void showPasswordPopup() {
        // A new popup is built on each click. Its listener is set after it is shown, and it
        // forwards the chosen reason to cancelOrder.
        passwordPopup = new CancelOrderDialog(this);
        // ADJUST_RESIZE lets the popup's window resize when the soft keyboard opens.
        passwordPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置窗口位置
        JMMIAgent.showAtLocation(passwordPopup, scroll_container_order_detail, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        passwordPopup.setListener(new PasswordInputListener(this));
    }

    private void showConfirmReceiveDialog() {
        // ConfirmReceiveListener calls receiveGoods only when the dialog is submitted.
        CommonDialog exitDialog = new CommonDialog(this, R.style.dialog, "", true,new ConfirmReceiveListener(this));
        exitDialog.setTitle(getResources().getString(R.string.confirm_receive_goods));
        exitDialog.setSubmitText(getResources().getString(R.string.confirm));
        JMMIAgent.showDialog(exitDialog);
    }
    private void goToPay() {
        Intent intent = new Intent();
        // The pay screen gets the same orderId and orderPrice that this screen read from its
        // intent.
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderPrice", orderPrice);
        ActivityLauncher.startActivity(WireOrderDetailActivity.this, PayActivity.class, intent, false, -1);
    }
}
