/*
 * Shows a supplier's quote detail for one inquiry and lets the supplier edit item prices and the
 * ship price before submitting. initListeners reads inquiryId, asks the presenter to load, and
 * attaches the ship-price watcher. showDetail copies the first loaded entry's items and ship price
 * into fields, and bindOrderDetail fills the views, builds the commit object and computes the
 * total. After that, onPriceChanged from the adapter and ShipPriceWatcher keep totalPrice,
 * commitDetails and quotePriceCommit in step. The commit button sends quotePriceCommit, and
 * initPresenter closes the screen with a toast.
 */
package com.galnenia.app.ui.enquiry.tab.supp.detail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.IView;
import com.galnenia.app.custom.NoScrollGridView;
import com.galnenia.app.model.Region;
import com.galnenia.app.ui.adapter.InquirySuppDetailAdapter;
import com.galnenia.app.ui.adapter.SimplePhotoGridAdapter;
import com.galnenia.app.ui.bean.InquirySuppOrderDetailBean;
import com.galnenia.app.ui.bean.InquirySuppQuotePriceCommitBean;
import com.galnenia.app.util.NumberUtil;
import com.galnenia.app.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are package-private because the view binding class assigns them directly.
 */
public class InquirySuppOrderDetailActivity extends BaseActivity<QuotePricePresenter> implements InquirySuppOrderDetailView, InquirySuppDetailAdapter.PriceChangeListener {
    TextView tv_inquiry_order_number;
    TextView tv_inquiry_order_status;
    LinearLayout ll_bhz_before_container;
    TextView tv_wait_quote_goods_number;
    TextView tv_quote_end_time;
    TextView tv_goods_delivery_address;
    TextView tv_goods_delivery_date;
    LinearLayout ll_bhz_after_container;
    NoScrollGridView gridview;
    TextView tv_goods_delivery_address2;
    TextView tv_goods_delivery_date2;
    IRecyclerView irc;
    EditText et_total_send_price;
    EditText et_total_price;
    TextView tv_commit_quote;

    // 接收参数
    private String inquiryId = "";
    private InquirySuppDetailAdapter adapter;
    /**
     * Written by ShipPriceWatcher on every edit of the ship-price field, and also by showDetail
     * from the loaded data.
     */
    double shipPrice = 0;
    /**
     * Kept as the sum of price × requirenum over all items plus shipPrice counted once. Every path
     * that changes a price or the ship price restores this.
     */
    double totalPrice = 0;
    /**
     * The adapter holds this same list object, so it is only cleared and refilled in place and
     * never reassigned.
     */
    List<InquirySuppOrderDetailBean.DataBean.QuoteDetailsBean> quoteDetails = new ArrayList<>();

    // 提交的对象
    private InquirySuppQuotePriceCommitBean quotePriceCommit = new InquirySuppQuotePriceCommitBean();
    // 提交报价中的数组
    List<InquirySuppQuotePriceCommitBean.DetailsBean> commitDetails = new ArrayList<>();

    /**
     * Passed to the adapter when it is created.
     */
    private String source = "from_order_inquiry_supp";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry_supp_order_detail;
    }

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected int getStatusBarAttr() {
        return R.attr.colorPrimary;
    }

    @Override
    protected void initData() {
        layout.setBackIcon(R.drawable.back_white_icon);
        layout.setTitleWithColor(R.string.inquiry_quote_detail, R.color.statusBar_white);
        layout.setToolbarBackground(R.color.colorPrimary);
    }

    /**
     * Hides the loading indicator, shows a short toast and closes the activity.
     */
    public void initPresenter() {
        dismissLoading();
        Toast toast = Toast.makeText(this, "修改报价成功", Toast.LENGTH_SHORT);
        JMMIAgent.showToast(toast);
        finish();
    }

    @Override
    protected void initListeners() {
        // The extras must be read first, because requestDetail sends inquiryId.
        readIntentExtras();
        requestDetail();

        bindPriceWatcher();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindPriceWatcher()
    {
        et_total_send_price.addTextChangedListener(new ShipPriceWatcher(this));
    }

    /**
     * All four flags are switched together, so a disabled field neither reacts to taps nor takes
     * keyboard focus.
     */
    private void setSendPriceEditable(boolean editable)
    {
        et_total_send_price.setClickable(editable);
        et_total_send_price.setEnabled(editable);
        et_total_send_price.setFocusableInTouchMode(editable);
        et_total_send_price.setFocusable(editable);
    }

    /**
     * The loading indicator stays up until showDetail or showError hides it.
     */
    private void requestDetail()
    {
        showLoading();
        if (presenter != null) {
            presenter.loadQuoteDetails(inquiryId);
        }
    }

    /**
     * Resolves each address level through the region repository using the codes of the levels
     * above it, and takes the name of the first match. A level that is missing or has no match
     * becomes an empty string. Its code stays empty, and that empty code is still passed to the
     * lookups below it. The four parts are always joined with single spaces. For example, if only
     * the province resolves, the result is the province name followed by three spaces.
     */
    private String buildAddress(InquirySuppOrderDetailBean.DataBean bean)
    {
        // 省
        String prov = "";
        String provCode = "";
        if (bean.getDeliveryprovince() != null) {
            provCode = bean.getDeliveryprovince();
            if (AppApplication.getInstance().getRegionRepository().findByProvince(provCode) != null &&
                    AppApplication.getInstance().getRegionRepository().findByProvince(provCode).size() > 0) {
                Region region = AppApplication.getInstance().getRegionRepository().findByProvince(provCode).get(0);
                prov = region.getCity();
            }
        }

        // 市
        String city = "";
        String cityCode = "";
        if (bean.getDeliverycity() != null) {
            cityCode = bean.getDeliverycity();
            if (AppApplication.getInstance().getRegionRepository().findByProvinceAndCity(provCode, cityCode) != null &&
                    AppApplication.getInstance().getRegionRepository().findByProvinceAndCity(provCode, cityCode).size() > 0) {
                Region cityRegion = AppApplication.getInstance().getRegionRepository().findByProvinceAndCity(provCode, cityCode).get(0);
                city = cityRegion.getCity();
            }

        }
        // 区
        String street = "";
        String streetCode = "";
        if (bean.getDeliverystreet() != null) {
            streetCode = bean.getDeliverystreet();
            if (AppApplication.getInstance().getRegionRepository().findByProvinceCityArea(provCode, cityCode, streetCode) != null &&
                    AppApplication.getInstance().getRegionRepository().findByProvinceCityArea(provCode, cityCode, streetCode).size() > 0) {
                Region area = AppApplication.getInstance().getRegionRepository().findByProvinceCityArea(provCode, cityCode, streetCode).get(0);
                street = area.getCity();
            }
        }

        // 镇
        String town = "";
        if (bean.getDeliverytown() != null) {
            String townCode = bean.getDeliverytown();
            if (AppApplication.getInstance().getRegionRepository().findByProvinceCityAreaTown(provCode, cityCode, streetCode, townCode) != null &&
                    AppApplication.getInstance().getRegionRepository().findByProvinceCityAreaTown(provCode, cityCode, streetCode, townCode).size() > 0) {
                Region townRegion = AppApplication.getInstance().getRegionRepository().findByProvinceCityAreaTown(provCode, cityCode, streetCode, townCode).get(0);
                town = townRegion.getCity();
            }
        }

        return prov + " " + city + " " + street + " " + town;
    }

    /**
     * Starts from empty defaults, so a bean with no fields shows blank texts, status 0, and a
     * disabled commit button.
     */
    private void bindOrderDetail(InquirySuppOrderDetailBean.DataBean bean)
    {
        String code = "";
        String statusStr = "";
        int status = 0;
        String time = "";
        int receiveNum = 0;
        String address = "";
        String date = "";
        List<String> picList = new ArrayList<>();

        int alreadyNum = 0;
        String quoteProgress = ""; // 拼接的字符串

        if (bean != null) {
            if (bean.getInquiryNo() != null) {
                code = bean.getInquiryNo();
            }
            if (bean.getStatusStr() != null) {
                statusStr = bean.getStatusStr();
            }
            status = bean.getStatus();
            if (bean.getQuoteEndTimeStr() != null) {
                time = bean.getQuoteEndTimeStr();
            }
            receiveNum = bean.getQuoteDetailsCount();

            // 省 市 区 镇
            address = buildAddress(bean);
            // 如果地址为空，直接拿详细的地址
            if (TextUtils.isEmpty(address.trim()) && bean.getDeliveryadddetail() != null) {
                address = bean.getDeliveryadddetail();
            }

            if (bean.getDeliverDataStr() != null) {
                date = bean.getDeliverDataStr();
            }

            // 合同的url
            if (bean.getContracts() != null && bean.getContracts().size() > 0 && bean.getContracts().get(0) != null) {
                if (bean.getContracts().get(0).getFileurl() != null) {
                    for (int i = 0; i < bean.getContracts().size(); i++) {
                        picList.add(bean.getContracts().get(i).getFileurl());
                    }
                }
            }

            // Clearing keeps commitDetails in step with the newly loaded items instead of
            // appending to the previous load's entries.
            if (commitDetails != null) {
                commitDetails.clear();
            }
            // When there are no quote details, totalPrice and quotePriceCommit keep their previous
            // values, and the progress text stays empty.
            if (bean.getQuoteDetails() != null && bean.getQuoteDetails().size() > 0 && bean.getQuoteDetails().get(0) != null)
            {
                totalPrice = 0;

                for (int i = 0; i < bean.getQuoteDetails().size(); i++) {
                    // Counts the items whose quotestatus is 0. Both the progress text and whether
                    // the commit button is enabled depend on this count.
                    if (bean.getQuoteDetails().get(i).getQuotestatus() == 0) {
                        alreadyNum ++;
                    }

                    // Adds price × requirenum for each item. For example, prices 10 and 4 with
                    // requirenum 2 and 3 give 20 + 12 = 32, and a ship price of 5 then makes 37.
                    totalPrice = NumberUtil.addFormatted(totalPrice, NumberUtil.multiply2(bean.getQuoteDetails().get(i).getSuppdetailprice(), bean.getQuoteDetails().get(i).getRequirenum()));

                    // 把要提交的报价数组也捋直了， 用入参初始化
                    commitDetails.add(new InquirySuppQuotePriceCommitBean.DetailsBean(bean.getQuoteDetails().get(i).getSuppdetaildetailsid(), bean.getQuoteDetails().get(i).getSuppdetailprice()));
                }

                // The ship price counts once, on top of the items.
                totalPrice = NumberUtil.addFormatted(totalPrice, shipPrice);

                // 填充报价提交的对象
                quotePriceCommit.setShipPrice(shipPrice);
                quotePriceCommit.setSuppquoteid(bean.getSupplierquoterid());
                String userId = (String) SpUtil.get("userid", "");
                quotePriceCommit.setUserId(userId);
                quotePriceCommit.setDetails(commitDetails);

                // For example, 2 items with quotestatus 0 out of a quoteDetailsCount of 5 shows
                // "2/5".
                quoteProgress = alreadyNum + "" + "/" + receiveNum;
            }
        }

        // 按照status的值来显示不同样式
        if (status >= 4) {
            ll_bhz_after_container.setVisibility(View.VISIBLE);
            ll_bhz_before_container.setVisibility(View.GONE);

            tv_commit_quote.setVisibility(View.GONE);

            setSendPriceEditable(false);
        } else {
            ll_bhz_after_container.setVisibility(View.GONE);
            ll_bhz_before_container.setVisibility(View.VISIBLE);

            tv_commit_quote.setVisibility(View.VISIBLE);
            // With no item at quotestatus 0, the button is greyed out, disabled and labelled with
            // change_quote. Otherwise it is enabled and labelled with commit_quote.
            if (alreadyNum == 0) {
                tv_commit_quote.setClickable(false);
                tv_commit_quote.setEnabled(false);
                tv_commit_quote.setBackground(getResources().getDrawable(R.drawable.shape_btn_4dp_ccc));
                tv_commit_quote.setText(getResources().getString(R.string.change_quote));
            } else {
                tv_commit_quote.setClickable(true);
                tv_commit_quote.setEnabled(true);
                tv_commit_quote.setBackground(getResources().getDrawable(R.drawable.shape_btn_4dp_primary));
                tv_commit_quote.setText(getResources().getString(R.string.commit_quote));
            }

            setSendPriceEditable(true);
        }

        tv_inquiry_order_number.setText(code);
        tv_inquiry_order_status.setText(statusStr);
        tv_wait_quote_goods_number.setText(quoteProgress);
        tv_quote_end_time.setText(time);
        tv_goods_delivery_address.setText(address);
        tv_goods_delivery_date.setText(date);
        if (picList.size() > 0) {
            gridview.setVisibility(View.VISIBLE);
            // The adapter is created again on every bind and receives the contract URLs.
            SimplePhotoGridAdapter adapter = new SimplePhotoGridAdapter(this, 9, null);
            gridview.setAdapter(adapter);
            adapter.a(picList);
        } else {
            gridview.setVisibility(View.GONE);
        }
        tv_goods_delivery_address2.setText(address);
        tv_goods_delivery_date2.setText(date);

        // 总计的运费
        et_total_send_price.setText(NumberUtil.format2(shipPrice));
        et_total_price.setText(NumberUtil.format2(totalPrice));
    }

    /**
     * Takes the loaded list and uses only its first entry. For a null or empty list, the items are
     * cleared, shipPrice is left unchanged, and an empty DataBean is bound.
     */
    public void showDetail(List<InquirySuppOrderDetailBean.DataBean> list) {
        dismissLoading();

        if (quoteDetails != null) {
            quoteDetails.clear();
        }

        if (list != null && list.size() > 0) {
            if (list.get(0) != null && list.get(0).getQuoteDetails() != null) {
                if (quoteDetails != null) {
                    quoteDetails.addAll(list.get(0).getQuoteDetails());
                }
            }

            if (list.get(0) != null) {
                // shipPrice must be set before bindOrderDetail, which adds it to the total and
                // puts it into the commit object.
                shipPrice = list.get(0).getShipPrice();
            }
        }

        // The items are refilled before the adapter is set, so the list shows the new data.
        setupRecyclerView();
        InquirySuppOrderDetailBean.DataBean firstBean = new InquirySuppOrderDetailBean.DataBean();
        bindOrderDetail(list != null && list.size() > 0 && list.get(0) != null?list.get(0):firstBean);
    }

    /**
     * Only hides the loading indicator; the error text is not displayed.
     */
    public void showError(String error) {
        dismissLoading();
    }

    /**
     * The adapter is created only once, around the shared quoteDetails list. The layout manager,
     * listener and adapter are set again on each call.
     */
    private void setupRecyclerView() {
        irc.setLayoutManager(new LinearLayoutManager(this));
        if (adapter == null) {
            adapter = new InquirySuppDetailAdapter(InquirySuppOrderDetailActivity.this, quoteDetails, source);
        }
        adapter.a(new com.aspsine.irecyclerview.a.c_2());
        adapter.setPriceListener(this);
        irc.setAdapter(adapter);
    }

    // 把当前运费同步到提交对象
    final void updateShipPrice() {
        quotePriceCommit.setShipPrice(shipPrice);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("inquiryId") != null) {
                inquiryId = intent.getStringExtra("inquiryId");
            }
        }
    }


    @Override
    public void onPriceChanged(String priceEd, String priceTotal, int position) {
        totalPrice = 0;
        quoteDetails.get(position).setSuppdetailprice(Double.parseDouble(priceEd));
        quoteDetails.get(position).setSupppricetotal(Double.parseDouble(priceTotal));

        // The commit entry must be updated here too, because it is built from the same item
        // values.
        refreshDetailAt(position);

        if (quoteDetails != null && quoteDetails.size() > 0) {
            for (int i = 0; i < quoteDetails.size(); i++) {
                double price = quoteDetails.get(i).getSuppdetailprice();
                double num = quoteDetails.get(i).getRequirenum();
                totalPrice = NumberUtil.addFormatted(totalPrice, NumberUtil.multiplyFormatted(price, num));
            }
        }
        totalPrice = NumberUtil.addFormatted(totalPrice, shipPrice);

        et_total_price.setText(NumberUtil.format2(totalPrice));

    }

    // 刷新对应position的报价项的数值
    private void refreshDetailAt(int position)
    {
        // Does nothing when commitDetails has no entry at this position, for example when the load
        // found no quote details. Otherwise it replaces the entry with the item's id, or "" if
        // that id is empty, and its current price.
        if (commitDetails != null && commitDetails.size() > position) {
            String detailID = "";
            double price = 0.0;
            if (quoteDetails != null && quoteDetails.size() > 0 && quoteDetails.get(position) != null) {
                if (!TextUtils.isEmpty(quoteDetails.get(position).getSuppdetaildetailsid())) {
                    detailID = quoteDetails.get(position).getSuppdetaildetailsid();
                }
                price = quoteDetails.get(position).getSuppdetailprice();
            }
            commitDetails.set(position, new InquirySuppQuotePriceCommitBean.DetailsBean(detailID, price));
        }

    }

    /**
     * Reached through ViewClickListener; only the commit button is handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit_quote:
                commitQuote();
                break;
        }
    }

    /**
     * Sends quotePriceCommit as last updated by bindOrderDetail, refreshDetailAt and
     * updateShipPrice.
     */
    private void commitQuote() {
        showLoading();
        if (presenter != null) {
            presenter.commitQuotePrice(quotePriceCommit);
        }
    }
}
