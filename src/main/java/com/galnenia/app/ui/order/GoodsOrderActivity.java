/*
 * Order confirmation screen. Cart items arrive as JSON in the launching intent, are shown in a
 * list and are summed into a total. The user picks a delivery address and an invoice on separate
 * screens, whose JSON results fill addressId, invoiceId and the labels. Committing checks for an
 * address and a non-zero total, then submits through one of two presenter calls chosen by
 * fromWhere. onOrderCreated and onOrderFailed end the loading state; the first opens the payment
 * screen, and an OK result for that request opens the order tabs and closes this screen.
 */
package com.galnenia.app.ui.order;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.gson.Gson;
import com.galnenia.app.R;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.app.AppManager;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.IView;
import com.galnenia.app.event.EventMessage;
import com.galnenia.app.model.RegionRepository;
import com.galnenia.app.ui.adapter.CartAdapter;
import com.galnenia.app.ui.bean.CartListBean;
import com.galnenia.app.ui.bean.GoodsOrderCommitBean;
import com.galnenia.app.ui.bean.InvoiceBean;
import com.galnenia.app.ui.bean.OrderCommitBean;
import com.galnenia.app.ui.bean.ReceiveAddressBean;
import com.galnenia.app.ui.my.address.ReceiveAddressActivity;
import com.galnenia.app.ui.my.invoice.InvoiceActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.ui.pay.PayActivity;
import com.galnenia.app.ui.wire.tab.WireOrderTabActivity;
import com.galnenia.app.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 确定下单
 */

public class GoodsOrderActivity extends BaseActivity<GoodsOrderPresenterImpl> implements GoodsOrderBaseView {
    IRecyclerView irc;
    LinearLayout ll_address;
    TextView tv_address;
    EditText et_order_content;
    TextView tv_invoice;
    private CartAdapter cartAdapter;
    TextView tv_total_price;
    TextView tv_total_send_price;
    TextView tv_price_bottom;
    TextView tv_commit_order_bottom;
    /**
     * Replaced as a whole by the Gson result in readIntentExtras, then handed to the adapter and
     * read by calculateTotals.
     */
    private List<CartListBean.DataBean> cartItems = new ArrayList<>();
    private String cartJson = "";
    double totalPrice = 0;//商品总金额
    double shippingFee = 0.00;//配送费
    /**
     * Built by calculateTotals with one entry per cart item, and sent unchanged with either submit
     * call.
     */
    private List<OrderCommitBean> orderItems = new ArrayList<>();//下单商品列表
    /**
     * Stays empty until an address result sets it, and commitOrder refuses to submit while it is
     * empty.
     */
    private String addressId = "";//配送地址
    /**
     * May still be empty at submit time, because nothing checks it.
     */
    private String invoiceId = "";//发票
    private String remark = "";//下单备注
    /**
     * Any non-zero value routes the commit to submitWxOrder and sends an empty cart id for every
     * item.
     */
    private int fromWhere = 0;//下单来源 0 从购物车下单
    /**
     * Set to the first cart item's id by calculateTotals.
     */
    private String goodsId = "";//单商品的商品id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order;
    }

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected int getStatusBarAttr() {
        return 0;
    }

    @Override
    protected void initData() {
        layout.setBackIcon(R.drawable.back_black_icon);
        layout.setTitleWithColor(R.string.sure_order, R.color._2f2725);
        layout.setToolbarBackground(R.color.statusBar_white);
        StatusBarUtils.StatusBarLightMode(this);
    }

    /**
     * The order matters. Extras must be read before the list is built, because the adapter
     * receives the cartItems instance, and before the totals are summed.
     */
    @Override
    protected void initListeners() {
        /*读取intent传参*/
        readIntentExtras();
        /*初始化列表*/
        initList();
        /*刷新界面上的金额数据*/
        refreshPriceDisplay();
    }

    //结束页面并发送跳转订单事件
    public void initPresenter() {
        dismissLoading();
        AppManager.getInstance().finishAll();
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("skip_to_wire_order", -1, 4));
    }

    private void refreshPriceDisplay() {
        // With a zero fee the shipping label shows the free-shipping text; any other fee leaves
        // the label untouched.
        if (shippingFee == 0.00) {
            tv_total_send_price.setText(getResources().getString(R.string.baoyou));
        }
        calculateTotals();
    }

    private void readIntentExtras() {
        Intent intentLeft = getIntent();
        // A missing extra or a value of 0 keeps the default 0, which means checkout from the cart.
        if (intentLeft != null && intentLeft.getIntExtra("from_where", 0) != 0) {
            fromWhere = intentLeft.getIntExtra("from_where", 0);
        }
        if (intentLeft != null && intentLeft.getStringExtra("json") != null) {
            cartJson = intentLeft.getStringExtra("json");
        }
        // With no JSON, cartItems keeps its initial empty list, so the list shows nothing and the
        // total stays 0.
        if (!TextUtils.isEmpty(cartJson)) {
            // The TypeToken subclass supplies the generic List type, which Gson needs in order to
            // build DataBean elements.
            cartItems = new Gson().fromJson(cartJson, new CartListTypeToken(this).getType());

        }
    }

    private void initList() {
        irc.setLayoutManager(new LinearLayoutManager(this));
        cartAdapter = new CartAdapter(this, cartItems, "2");
        cartAdapter.a(new com.aspsine.irecyclerview.a.c_2());
        irc.setAdapter(cartAdapter);
    }

    /**
     * 组织下单参数  总金额初始化
     */
    private void calculateTotals() {
        // Only the total is reset here, while orderItems keeps earlier entries. The only caller
        // chain in this class starts at initListeners, through refreshPriceDisplay.
        totalPrice = 0;
        if (cartItems != null && cartItems.size() > 0) {
            // goodsId is taken from the first item only, so with several items the later ids are
            // not kept in it.
            if (cartItems.get(0) != null && cartItems.get(0).getId() != null) {
                goodsId = cartItems.get(0).getId();
            }

            int count = cartItems.size();
            for (int i = 0; i < count; i++) {
                int carNum = cartItems.get(i).getItemnum();//商品数量
                String cartId = fromWhere == 0 ? cartItems.get(i).getId() : "";//购物车id从购物车下单 单商品不下发
                String cartItemId = cartItems.get(i).getProductitemid();//商品itemid
                double carPrice = cartItems.get(i).getItemprice();//商品价格
                //金额
                totalPrice = NumberUtil.addFormatted(totalPrice, carNum * carPrice);
                orderItems.add(new OrderCommitBean(carNum, cartId, cartItemId));
            }

        }
        //金额顶部 总价
        String bottomText = "¥" + NumberUtil.addFormatted(totalPrice, shippingFee);
        tv_total_price.setText(bottomText);
        //底部 总价
        tv_price_bottom.setText(bottomText);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void onViewClicked(View view) {
        // The remark is read on every click, so the text in the box when the commit button is
        // pressed is what gets submitted.
        remark = et_order_content.getText().toString();
        switch (view.getId()) {
            case R.id.ll_address:
                //地址
                Intent intentRight = new Intent();
                intentRight.putExtra("address", tv_address.getText().toString());
                intentRight.putExtra("tag", "from_order_address");
                // The trailing 1 matches the code that onActivityResult handles as an address
                // result, and the current label text goes along as an extra.
                ActivityLauncher.startActivity(GoodsOrderActivity.this, ReceiveAddressActivity.class, intentRight, true, 1);
                break;
            case R.id.tv_invoice:
                //发票
                Intent intentRight1 = new Intent();
                intentRight1.putExtra("invoice", tv_invoice.getText().toString());
                intentRight1.putExtra("tag", "from_order_invoice");
                // The 2 likewise matches the invoice branch in onActivityResult.
                ActivityLauncher.startActivity(GoodsOrderActivity.this, InvoiceActivity.class, intentRight1, true, 2);
                break;

            case R.id.tv_commit_order_bottom:
                //下单
                commitOrder();

                break;
        }
    }

    /**
     * 下单
     */
    private void commitOrder() {
        // Checks run in order: address first, then a zero total, and only then the submit path.
        // For example, an empty cart with an address chosen still stops at the goods toast.
        if (TextUtils.isEmpty(addressId)) {
            JMMIAgent.showToast(Toast.makeText(GoodsOrderActivity.this, getResources().getString(R.string.pls_choose_address), Toast.LENGTH_SHORT));
        } else if (totalPrice == 0) {
            JMMIAgent.showToast(Toast.makeText(GoodsOrderActivity.this, getResources().getString(R.string.pls_choose_to_buy_goods), Toast.LENGTH_SHORT));
        } else if (fromWhere != 0) {
            createCartOrder();
        } else {
            createNormalOrder();
        }
    }

    /**
     * 非购物车来源生成订单
     */
    private void createCartOrder() {
        showLoading();
        if (presenter != null) {
            // Sends the same arguments as the other path; only the presenter method differs.
            presenter.submitWxOrder(orderItems, addressId, invoiceId, remark, goodsId, fromWhere);
        }
    }

    /**
     * 生成订单
     */
    private void createNormalOrder() {
        showLoading();
        if (presenter != null) {
            presenter.submitOrder(orderItems, addressId, invoiceId, remark, goodsId, fromWhere);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so canceled or other result codes are ignored entirely.
        if (resultCode == -1) {
            if (data != null) {
                // Address and invoice results need returned data, and other request codes that
                // come with data are ignored.
                if (requestCode == 1 || requestCode == 2) {
                    applySelectedResult(requestCode, data);
                }
            } else if (requestCode == 3) {
                //下单成功跳转我的订单
                Intent mIntent = new Intent();
                mIntent.putExtra("pos", 1);
                ActivityLauncher.startActivity(GoodsOrderActivity.this, WireOrderTabActivity.class, mIntent, false, -1);
                finish();

            }
        }
    }

    /**
     * 处理地址、发票选择页返回的结果
     *
     * @param requestCode    请求码 1 地址 2 发票
     * @param data 返回的数据
     */
    private void applySelectedResult(int requestCode, Intent data) {
        // A missing json extra becomes an empty string, which skips parsing and leaves both ids
        // and both labels unchanged.
        String json = data.getStringExtra("json") != null ? data.getStringExtra("json") : "";
        //地址
        if (requestCode == 1) {
            ReceiveAddressBean.DataBean dataBean = null;

            if (!TextUtils.isEmpty(json)) {
                dataBean = new Gson().fromJson(json, new ReceiveAddressTypeToken(this).getType());

            }
            if (dataBean != null) {
                String address = "";
                if (dataBean.getId() != null) {
                    // addressId changes only when the returned bean has an id, so a bean without
                    // one keeps any earlier address.
                    addressId = dataBean.getId();
                }
                String provinceName = "";
                String provinceId = "";
                if (dataBean.getProvinceid() != null) {
                    // Each lower level is looked up with the ids of every level above it. A
                    // missing province leaves provinceId empty, and that empty id is still passed
                    // to the city, area and town lookups.
                    provinceId = dataBean.getProvinceid();
                    //根据省id取 省名称
                    provinceName = RegionRepository.nameOf(AppApplication.getInstance().getRegionRepository().findByProvince(provinceId));
                }

                String cityName = "";
                String cityId = "";
                if (dataBean.getCityid() != null) {
                    cityId = dataBean.getCityid();
                    //根据省，市id获取市名称
                    cityName = RegionRepository.nameOf(AppApplication.getInstance().getRegionRepository().findByProvinceAndCity(provinceId, cityId));
                }
                String areaName = "";
                String areaId = "";
                if (dataBean.getAreaid() != null) {
                    areaId = dataBean.getAreaid();
                    //根据省，市，区id获取区名称
                    areaName = RegionRepository.nameOf(AppApplication.getInstance().getRegionRepository().findByProvinceCityArea(provinceId, cityId, areaId));
                }
                String townName = "";
                if (dataBean.getTownid() != null) {
                    String townId = dataBean.getTownid();
                    townName = RegionRepository.nameOf(AppApplication.getInstance().getRegionRepository().findByProvinceCityAreaTown(provinceId, cityId, areaId, townId));

                }
                String details = "";
                if (dataBean.getDetails() != null) {
                    details = dataBean.getDetails();
                }
                // The parts are joined with single spaces, so the result is never empty and the
                // label is replaced whenever a bean was parsed. For example, with only the
                // province and details set, the text is the province name, four spaces, then the
                // details.
                address = provinceName + " " + cityName + " " + areaName + " " + townName + " " + details;
                if (!TextUtils.isEmpty(address)) {
                    tv_address.setText(address);
                }


            }
        } else if (requestCode == 2) {

            //发票
            InvoiceBean.DataBean dataBean = null;

            if (!TextUtils.isEmpty(json)) {
                dataBean = new Gson().fromJson(json, new InvoiceTypeToken(this).getType());

            }
            if (dataBean != null) {
                String invoiceType = "";
                if (dataBean.getId() != null) {
                    // As with the address, invoiceId changes only when the bean carries an id.
                    invoiceId = dataBean.getId();
                }
                // ispersonal values 0, 1 and 2 map to three invoice labels. Any other value leaves
                // the label as it was, even though invoiceId may have been updated above.
                int type = dataBean.getIspersonal();
                if (type == 0) {
                    invoiceType = getResources().getString(R.string.invoice_zy);
                } else if (type == 1) {
                    invoiceType = getResources().getString(R.string.invoice_normal_personal);
                } else if (type == 2) {
                    invoiceType = getResources().getString(R.string.invoice_normal_company);
                }
                if (!TextUtils.isEmpty(invoiceType)) {
                    tv_invoice.setText(invoiceType);
                }


            }
        }

    }

    public void onOrderCreated(GoodsOrderCommitBean.DataBean data) {
        dismissLoading();
        // Defaults are used when data or its fields are missing, so an empty id and a price of
        // 0.00 are still sent to the payment screen.
        String orderId = "";
        double orderPrice = 0.00;

        if (data != null) {
            if (data.getId() != null) {
                orderId = data.getId();
            }
            if (0.00 != data.getOrderprice()) {
                orderPrice = data.getOrderprice();
            }
        }
        //跳转支付界面
        Intent mIntent = new Intent();
        mIntent.putExtra("orderId", orderId);
        mIntent.putExtra("orderPrice", orderPrice);
        // 3 is the code onActivityResult watches for to open the order tabs after payment.
        ActivityLauncher.startActivity(GoodsOrderActivity.this, PayActivity.class, mIntent, true, 3);
    }

    public void onOrderFailed(String msg) {
        dismissLoading();
        // A null or empty message ends loading without showing a toast.
        if (!TextUtils.isEmpty(msg)) {
            JMMIAgent.showToast(Toast.makeText(GoodsOrderActivity.this, msg, Toast.LENGTH_SHORT));
        }

    }

}
