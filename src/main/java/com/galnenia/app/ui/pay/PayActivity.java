/*
 * Payment screen: it reads the order id and price from the launching Intent, shows the price, lets
 * the user pick a pay type and asks PayPresenter for payment data. The presenter answers through
 * launchAliPay or launchWechatPay, which hide the loading indicator and start the matching task;
 * failures arrive via showMessage. payType is the state linking the picker, the confirm button and
 * the request, and it stays empty until updatePayType is called.
 */
package com.galnenia.app.ui.pay;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.bean.WechatPayBean;
import com.galnenia.app.ui.navigation.PayPopupHelper;
import com.galnenia.app.ui.pay.alipay.AlipayTask;
import com.galnenia.app.ui.pay.wechat.WechatPayTask;

public class PayActivity extends BaseActivity<PayPresenter> implements PayView {

    /**
     * These view fields are filled by PayActivity_ViewBinding and set back to null by its unbind.
     */
    LinearLayout ll_empty_top_container;
    LinearLayout ll_container_pay;
    TextView tv_price;
    TextView tv_choose_type;
    TextView tv_sure;

    private String payType = "";//1,支付宝  2,微信
    private String orderId = "";
    /**
     * Stays 0 unless the Intent carries a positive price.
     */
    private double orderPrice = 0;
    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected int getStatusBarAttr() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected void initData() {
        StatusBarUtils.StatusBarLightMode(this);
    }

    @Override
    protected void initListeners() {
        // parseIntent must run before showPrice, or the label would show the default price of 0.
        parseIntent();
        showPrice();
    }

    private void parseIntent(){
        Intent intent = getIntent();
        if(intent!=null){
            // A missing extra keeps the empty default instead of becoming null.
            if(intent.getStringExtra("orderId")!=null){
                orderId = intent.getStringExtra("orderId");
            }
            // Zero or negative prices are ignored, and the field keeps 0.
            if(intent.getDoubleExtra("orderPrice",0)>0){
                orderPrice = intent.getDoubleExtra("orderPrice",0);
            }
        }
    }
    private void submitPay() {
        // On success, launchAliPay or launchWechatPay dismisses this loading indicator.
        showLoading();
        if (presenter != null) {
            presenter.requestPay(orderId,payType);
        }
    }
    private void showPrice(){
        // The double is appended as is, so 12.5 shows as ¥12.5 and 10 shows as ¥10.0.
        tv_price.setText("¥"+orderPrice);
    }

    public void launchWechatPay(WechatPayBean.DataBean wechatPayBean) {
        dismissLoading();
        Gson gson = new Gson();
        // WechatPayTask is started with a JSON string, so the bean is turned back into JSON with
        // Gson.
        String wechatPayJson = gson.toJson(wechatPayBean);
        new WechatPayTask(this).execute(wechatPayJson);
    }

    public void launchAliPay(String aliPayStr) {
        dismissLoading();
        // The pay string from the server goes to AlipayTask unchanged.
        new AlipayTask(this).execute(aliPayStr);
    }

    /**
     * 更新支付方式
     */
    public void updatePayType(String payType){
        // Any value other than "1" or "2" is still stored, and the confirm button will send it,
        // while the label falls back to the choose prompt. A null argument throws on equals.
        this.payType = payType;
        if(this.payType.equals("1")){
            tv_choose_type.setText(getResources().getString(R.string.zfb));
        }else if(this.payType.equals("2")){
            tv_choose_type.setText(getResources().getString(R.string.wx));
        }else{
            tv_choose_type.setText(getResources().getString(R.string.choose_pay_type));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_empty_top_container:
                // Tapping ll_empty_top_container closes the screen with RESULT_OK, not a cancel
                // result.
                this.setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_choose_type:
                PayPopupHelper.showPayPopup(ll_container_pay, this);
                break;
            case R.id.tv_sure:
                // Only an empty payType is blocked; once any pay type is set, the request goes
                // out.
                if(TextUtils.isEmpty(payType)){
                    JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.please_choose_pay_type), Toast.LENGTH_SHORT));
                }else{
                    submitPay();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
