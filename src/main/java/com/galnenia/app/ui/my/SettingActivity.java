/*
 * Settings screen with a white toolbar and a light status bar; its one action is the logout
 * button, handled by LogoutClickListener. btn_out_login must be set before initListeners runs, or
 * setOnClickListener throws NullPointerException.
 */
package com.galnenia.app.ui.my;

import android.widget.Button;

import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.BasePresenter;
import com.galnenia.app.base.IView;

public class SettingActivity extends BaseActivity<BasePresenter> implements IView {

    /**
     * Package-private so SettingActivity_ViewBinding can assign it; it is null until bound and
     * null again after unbind.
     */
    Button btn_out_login;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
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
    protected void initListeners() {
        btn_out_login.setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    protected void initData() {
        layout.setBackIcon(R.drawable.back_black_icon);
        layout.setTitleWithColor(R.string.setting, R.color._2f2725);
        layout.setToolbarBackground(R.color.statusBar_white);
        StatusBarUtils.StatusBarLightMode(this);
    }
}
