/*
 * Screen whose content comes wholly from activity_pay_account; it only sets a white toolbar with a
 * dark back icon and title and puts the status bar into light mode.
 */
package com.galnenia.app.ui.my;

import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.BasePresenter;
import com.galnenia.app.base.IView;

public class PayAccountActivity extends BaseActivity<BasePresenter> implements IView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_account;
    }

    @Override
    protected int getStatusBarAttr() {
        // Zero is returned as the status-bar attribute; the bar's look is set in initData instead.
        return 0;
    }

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        layout.setBackIcon(R.drawable.back_black_icon);
        layout.setTitleWithColor(R.string.pay_account, R.color._2f2725);
        layout.setToolbarBackground(R.color.statusBar_white);
        // Light mode gives dark status-bar icons that stay visible on the white toolbar.
        StatusBarUtils.StatusBarLightMode(this);
    }
}
