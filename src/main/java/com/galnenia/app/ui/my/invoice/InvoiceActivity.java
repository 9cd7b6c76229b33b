/*
 * Hosts the invoice screens in one content frame. It reads an optional "tag" extra and hands it,
 * with a FragmentSwitcher, to the first InvoiceFragment. The back key is routed to that switcher,
 * so back pops fragments.
 */
package com.galnenia.app.ui.my.invoice;

import android.content.Intent;
import android.view.KeyEvent;

import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.BasePresenter;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.my.invoice.list.InvoiceFragment;
import com.galnenia.app.ui.navigation.FragmentSwitcher;

public class InvoiceActivity extends BaseActivity<BasePresenter> implements IView {

    FragmentSwitcher navigator;

    /**
     * 调用者通过 intent 传入的 tag
     */
    private String tag = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_address;
    }

    @Override
    protected void initData() {
        StatusBarUtils.StatusBarLightMode(InvoiceActivity.this);
    }

    @Override
    protected void initListeners() {
        // readTag must run first because tag goes into the InvoiceFragment constructor; with no
        // extra it stays "" and is never null.
        readTag();
        navigator = new FragmentSwitcher(this);
        navigator.addFragment(R.id.content_frame, new InvoiceFragment(navigator, tag), getSupportFragmentManager(), "1");
    }

    private void readTag() {
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("tag") != null) {
            tag = intent.getStringExtra("tag");
        }
    }

    @Override
    protected int getStatusBarAttr() {
        return 0;
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected IView getView() {
        return this;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event pops a fragment; every key returns false and
        // super.onKeyDown is bypassed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //不调用super 用导航器移除当前fragment
            navigator.popFragment(getSupportFragmentManager());
        }
        return false;
    }
}
