/*
 * Edits the bean passed to the constructor, or fills in a new invoice when that bean is null.
 * initViews copies the bean into fields and inputs. Clicks arrive at onViewClicked from the view
 * binding's listeners, while the two checkbox listeners set invoiceType directly. invoiceType
 * drives the rest: selectInvoiceType recolors the tabs and checkboxes and calls
 * updateFieldVisibility, and validateAndSubmit uses it to decide which inputs are required.
 * onViewClicked copies every input into fields before acting, so saveInvoice gets the current
 * text.
 */
package com.galnenia.app.ui.my.invoice.edit;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseFragment;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.bean.InvoiceBean;
import com.galnenia.app.ui.navigation.FragmentSwitcher;

/**
 * 编辑或者新增发票基本信息
 */
@SuppressLint("ValidFragment")
public class InvoiceEditFragment extends BaseFragment<InvoiceEditPresenter> implements InvoiceEditView {


    //头布局的控件
    ImageView iv_back_toolbar_fragment2;
    /**
     * Set once in initToolbar to the add-new string, whether or not a bean is being edited.
     */
    TextView tv_title_toolbar_fragment2;
    //专用和普通发票选项
    TextView tv_invoice_zy, tv_invoice_normal;
    //设置为默认
    ImageView iv_default_switch;
    //保存
    Button btn_save_invoice;

    //全部输入框
    EditText et_taxPay, et_title, et_address, et_register_tel, et_register_bank;
    EditText et_bank_account, et_detail, et_price;
    //是否是默认的发票
    private boolean isDefault = false;
    //选择的发票类型 0 专用 1 个人 2 公司
    int invoiceType = 1;
    //发票的id
    private String invoiceId = "";
    //发票的类别 0 专用 1 普票
    private String invoiceKind = "1";
    //抬头
    private String title = "";
    //税号
    private String taxPayId = "";
    //注册地址
    private String registerAddress = "";
    //注册电话
    private String registerTel = "";
    //注册银行
    private String registerBank = "";
    //银行账号
    private String bankAccount = "";
    //金额
    private String price = "";
    //要编辑的发票数据
    private InvoiceBean.DataBean invoiceBean;
    /**
     * Row containers whose visibility updateFieldVisibility sets from invoiceType; ll_details and
     * ll_price are hidden for every type.
     */
    LinearLayout ll_cb, ll_taxPay, ll_title, ll_register_address, ll_register_tel, ll_register_bank, ll_bank_account, ll_details, ll_price;
    private FragmentSwitcher navigator;
    /**
     * Checked state is written both by the user and by selectInvoiceType; a CompoundButton only
     * notifies its listener when the state really changes, which is what ends the listener loop
     * traced at bindListeners.
     */
    CheckBox cb_invoice_company, cb_invoice_personal;

    /**
     * A null bean leaves every text field empty and invoiceId "", so the save request carries no
     * id.
     */
    @SuppressLint("ValidFragment")
    public InvoiceEditFragment(FragmentSwitcher navigator, InvoiceBean.DataBean invoiceBean) {
        this.navigator = navigator;
        this.invoiceBean = invoiceBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_edit;
    }

    @Override
    protected IView getMvpView() {
        return this;
    }

    /**
     * Shows msg as a short toast through JMMIAgent; null or empty messages show nothing.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            JMMIAgent.showToast(Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT));
        }
    }

    @Override
    protected void initViews() {
        // Order matters: loadInvoice sets the checkboxes through selectInvoiceType before
        // bindListeners attaches their listeners, so loading a bean fires no checkbox callbacks.
        initToolbar();
        loadInvoice();
        bindListeners();
    }

    //退出当前页面
    public void goBack() {
        navigator.popFragment(getActivity().getSupportFragmentManager());
    }

    /**
     * The argument only chooses special (0) versus normal. Company versus personal is read from
     * the invoiceType field, so callers set that field first and pass it in. Example: with
     * invoiceType 2, company is checked in the primary color, personal is cleared in gray and the
     * normal tab is highlighted.
     */
    void selectInvoiceType(int invoiceType) {
        if (invoiceType == 0) {
            // invoiceKind is the string sent to saveInvoice: "0" for special, "1" for both normal
            // types.
            invoiceKind = "0";
            tv_invoice_zy.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_invoice_zy.setBackground(getResources().getDrawable(R.drawable.shape_btn_4dp_stroke_primary));
            tv_invoice_normal.setTextColor(getResources().getColor(R.color._2f2725));
            tv_invoice_normal.setBackground(getResources().getDrawable(R.drawable.shape_btn_4dp_stroke_666666));
        } else {
            invoiceKind = "1";
            if (this.invoiceType == 2) {
                cb_invoice_company.setChecked(true);
                cb_invoice_company.setTextColor(getResources().getColor(R.color.colorPrimary));
                cb_invoice_personal.setChecked(false);
                cb_invoice_personal.setTextColor(getResources().getColor(R.color._666666));
            } else {
                cb_invoice_company.setChecked(false);
                cb_invoice_company.setTextColor(getResources().getColor(R.color._666666));
                cb_invoice_personal.setChecked(true);
                cb_invoice_personal.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            tv_invoice_normal.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_invoice_normal.setBackground(getResources().getDrawable(R.drawable.shape_btn_4dp_stroke_primary));
            tv_invoice_zy.setTextColor(getResources().getColor(R.color._2f2725));
            tv_invoice_zy.setBackground(getResources().getDrawable(R.drawable.shape_btn_4dp_stroke_666666));
        }

        // updateFieldVisibility reads the invoiceType field, not this argument.
        updateFieldVisibility();
    }


    /**
     * Flips isDefault and swaps the icon together, so the image matches the flag submitInvoice
     * sends.
     */
    private void toggleDefault() {
        if (isDefault) {
            isDefault = false;
            iv_default_switch.setImageDrawable(getResources().getDrawable(R.drawable.btn_2_normal));
        } else {
            isDefault = true;
            iv_default_switch.setImageDrawable(getResources().getDrawable(R.drawable.btn_2_selected));
        }
    }

    public void onViewClicked(View view) {
        // Every click first copies all inputs into fields; validateAndSubmit tests these copies,
        // so text typed since the last click is included.
        title = et_title.getText().toString();
        taxPayId = et_taxPay.getText().toString();
        registerAddress = et_address.getText().toString();
        registerTel = et_register_tel.getText().toString();
        registerBank = et_register_bank.getText().toString();
        bankAccount = et_bank_account.getText().toString();
        price = et_price.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back_toolbar_fragment2:
                navigator.popFragment(getActivity().getSupportFragmentManager());
                break;
            case R.id.tv_invoice_zy:
                invoiceType = 0;
                selectInvoiceType(invoiceType);
                break;
            case R.id.tv_invoice_normal:
                // Company is kept only when it alone is checked; any other combination, including
                // neither box checked, falls back to personal (1).
                if (cb_invoice_company.isChecked() && !cb_invoice_personal.isChecked()) {
                    invoiceType = 2;
                } else {
                    invoiceType = 1;
                }
                selectInvoiceType(invoiceType);
                break;
            case R.id.iv_default_switch:
                toggleDefault();
                break;
            case R.id.btn_save_invoice:
                validateAndSubmit();
                break;
        }
    }

    /**
     * Each listener sets invoiceType and calls selectInvoiceType, which sets both boxes again.
     * Example: checking company gives 2, and selectInvoiceType clears personal.
     * PersonalCheckedListener then sees false, sets 2 again, and its repeat setChecked calls
     * change nothing, so no further callbacks fire.
     */
    private void bindListeners() {
        cb_invoice_company.setOnCheckedChangeListener(new CompanyCheckedListener(this));
        cb_invoice_personal.setOnCheckedChangeListener(new PersonalCheckedListener(this));
    }

    private void submitInvoice() {
        // With no presenter, nothing is sent and no message is shown; invoiceId is "" for a new
        // invoice and the bean's id when editing.
        if (getPresenter() != null) {
            getPresenter().saveInvoice(invoiceKind, invoiceType, title, taxPayId, registerAddress,
                    registerTel, registerBank, bankAccount, isDefault, invoiceId);
        }
    }

    private void initToolbar() {
        iv_back_toolbar_fragment2.setVisibility(View.VISIBLE);

        tv_title_toolbar_fragment2.setText(getResources().getString(R.string.invoice_add_new));

        StatusBarUtils.StatusBarLightMode(getActivity());
    }

    private void loadInvoice() {
        // Null strings in the bean are skipped, so these fields keep "" and never become null.
        if (invoiceBean != null) {
            if (invoiceBean.getId() != null) {
                invoiceId = invoiceBean.getId();
            }
            isDefault = invoiceBean.isIsdefault();
            // getIspersonal is used directly as invoiceType (0, 1 or 2). Without a bean this call
            // is skipped, so the tabs and rows keep the states the layout declares.
            invoiceType = invoiceBean.getIspersonal();
            selectInvoiceType(invoiceType);
            if (invoiceBean.getInvoicetitle() != null) {
                title = invoiceBean.getInvoicetitle();
            }
            if (invoiceBean.getTaxpayid() != null) {
                taxPayId = invoiceBean.getTaxpayid();
            }
            if (invoiceBean.getRegisteradd() != null) {
                registerAddress = invoiceBean.getRegisteradd();
            }
            if (invoiceBean.getRegistertel() != null) {
                registerTel = invoiceBean.getRegistertel();
            }
            if (invoiceBean.getRegisterbank() != null) {
                registerBank = invoiceBean.getRegisterbank();
            }
            if (invoiceBean.getBankaccount() != null) {
                bankAccount = invoiceBean.getBankaccount();
            }
        }

        // Only non-empty values are written into the inputs; empty ones leave the layout's text in
        // place.
        if (!TextUtils.isEmpty(title)) {
            et_title.setText(title);
        }
        if (!TextUtils.isEmpty(taxPayId)) {
            et_taxPay.setText(taxPayId);
        }
        if (!TextUtils.isEmpty(registerAddress)) {
            et_address.setText(registerAddress);
        }
        if (!TextUtils.isEmpty(registerTel)) {
            et_register_tel.setText(registerTel);
        }
        if (!TextUtils.isEmpty(registerBank)) {
            et_register_bank.setText(registerBank);
        }
        if (!TextUtils.isEmpty(bankAccount)) {
            et_bank_account.setText(bankAccount);
        }
        // Set in both cases, so a new invoice shows the off image.
        iv_default_switch.setImageDrawable(getResources().getDrawable(isDefault ? R.drawable.btn_2_selected : R.drawable.btn_2_normal));
    }

    private void validateAndSubmit() {
        // For special (0), tax id, title, register address, register phone, register bank and bank
        // account are all required, checked in that order. The first missing one is toasted and
        // nothing is sent. Example: type 2 with a title but no tax id toasts
        // pls_input_invoice_taxPay, while type 1 with the same input is submitted.
        if (invoiceType == 0) {
            //专用发票
            if (TextUtils.isEmpty(taxPayId)) {
                JMMIAgent.showToast(Toast.makeText(getActivity(), getResources().getString(R.string.pls_input_invoice_taxPay), Toast.LENGTH_SHORT));
            } else if (!TextUtils.isEmpty(title)) {
                if (TextUtils.isEmpty(registerAddress)) {
                    JMMIAgent.showToast(Toast.makeText(getActivity(), getResources().getString(R.string.pls_input_register_address), Toast.LENGTH_SHORT));
                } else if (TextUtils.isEmpty(registerTel)) {
                    JMMIAgent.showToast(Toast.makeText(getActivity(), getResources().getString(R.string.pls_input_invoice_register_tel), Toast.LENGTH_SHORT));
                } else if (TextUtils.isEmpty(registerBank)) {
                    JMMIAgent.showToast(Toast.makeText(getActivity(), getResources().getString(R.string.pls_input_invoice_register_bank), Toast.LENGTH_SHORT));
                } else if (!TextUtils.isEmpty(bankAccount)) {
                    submitInvoice();
                } else {
                    JMMIAgent.showToast(Toast.makeText(getActivity(), getResources().getString(R.string.pls_input_invoice_bank_account), Toast.LENGTH_SHORT));
                }
            } else {
                JMMIAgent.showToast(Toast.makeText(getActivity(), getResources().getString(R.string.pls_input_invoice_title), Toast.LENGTH_SHORT));
            }
        } else {
            //普通发票 抬头是必填的
            if (!TextUtils.isEmpty(title)) {
                if (invoiceType == 1) {
                    submitInvoice();
                } else {
                    //该类型是公司 此时纳税人识别号是必填的
                    if (!TextUtils.isEmpty(taxPayId)) {
                        submitInvoice();
                    } else {
                        JMMIAgent.showToast(Toast.makeText(getActivity(), getResources().getString(R.string.pls_input_invoice_taxPay), Toast.LENGTH_SHORT));
                    }
                }
            } else {
                JMMIAgent.showToast(Toast.makeText(getActivity(), getResources().getString(R.string.pls_input_invoice_title), Toast.LENGTH_SHORT));
            }
        }
    }

    /**
     * 根据选择的发票类型更新控件的显示与隐藏
     */
    private void updateFieldVisibility() {
        // Type 0 shows tax id and every register and bank row and hides the checkbox row. Types 1
        // and 2 show the checkbox row and title and hide the register and bank rows; the tax id
        // row shows only for 2.
        if (invoiceType == 0) {
            //专用发票
            ll_cb.setVisibility(View.GONE);
            ll_taxPay.setVisibility(View.VISIBLE);

            ll_title.setVisibility(View.VISIBLE);
            ll_register_address.setVisibility(View.VISIBLE);
            ll_register_tel.setVisibility(View.VISIBLE);
            ll_register_bank.setVisibility(View.VISIBLE);
            ll_bank_account.setVisibility(View.VISIBLE);
            //专用发票不显示花费项目以及金额
            ll_details.setVisibility(View.GONE);
            ll_price.setVisibility(View.GONE);
        } else {
            ll_cb.setVisibility(View.VISIBLE);

            ll_title.setVisibility(View.VISIBLE);

            //普通发票不显示花费项目及金额
            ll_details.setVisibility(View.GONE);
            ll_price.setVisibility(View.GONE);

            //选择了个人的情况下 此时不需要显示识别号
            if (invoiceType == 1) {
                ll_taxPay.setVisibility(View.GONE);
            } else {
                ll_taxPay.setVisibility(View.VISIBLE);
            }

            //普通发票不显示注册等信息
            ll_register_address.setVisibility(View.GONE);
            ll_register_tel.setVisibility(View.GONE);
            ll_register_bank.setVisibility(View.GONE);
            ll_bank_account.setVisibility(View.GONE);
        }
    }
}
