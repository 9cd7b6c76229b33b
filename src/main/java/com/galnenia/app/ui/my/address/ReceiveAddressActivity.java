/*
 * Hosts the receive-address screens. It reads an optional "tag" extra, places the address list
 * fragment in the content frame through a FragmentSwitcher, and routes the back key to that
 * switcher. The navigator is assigned only in initListeners, so onKeyDown relies on that method
 * having run first.
 */
package com.galnenia.app.ui.my.address;

import android.content.Intent;
import android.view.KeyEvent;

import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.BasePresenter;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.my.address.list.ReceiveAddressFragment;
import com.galnenia.app.ui.navigation.FragmentSwitcher;

public class ReceiveAddressActivity extends BaseActivity<BasePresenter> implements IView {
    FragmentSwitcher navigator;
    /**
     * Value of the "tag" intent extra, handed on to the address list fragment.
     */
    private String tag = "";

    private void readTagFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra keeps the default "", so the list fragment never receives null.
            if (intent.getStringExtra("tag") != null) {
                tag = intent.getStringExtra("tag");
            }
        }
    }

    @Override
    protected int getStatusBarAttr() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_address;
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
    protected void initListeners() {
        // Must come before the fragment is built, because the tag is handed to its constructor.
        readTagFromIntent();
        navigator = new FragmentSwitcher(this);
        navigator.addFragment(R.id.content_frame, new ReceiveAddressFragment(navigator, tag), getSupportFragmentManager(), "1");
    }

    @Override
    protected void initData() {
        StatusBarUtils.StatusBarLightMode(ReceiveAddressActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event pops, so one press pops one fragment. Returning false without
        // calling super leaves the key event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            navigator.popFragment(getSupportFragmentManager());
        }
        return false;
    }
}
