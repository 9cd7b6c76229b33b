/*
 * Screen showing activity_security under a colorPrimary toolbar with a white back icon and title;
 * it sets no listeners and runs no presenter logic.
 */
package com.galnenia.app.ui.my;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.BasePresenter;
import com.galnenia.app.base.IView;

public class SecurityActivity extends BaseActivity<BasePresenter> implements IView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_security;
    }

    @Override
    protected int getStatusBarAttr() {
        // Unlike the sibling screens here, which return 0, it passes colorPrimary as the
        // status-bar attribute.
        return R.attr.colorPrimary;
    }

    @Override
    protected IView getView() {
        // Supplies no view object, so the activity itself is not handed over as the IView.
        return null;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        layout.setBackIcon(R.drawable.back_white_icon);
        layout.setTitleWithColor(R.string.user_security, R.color.statusBar_white);
        layout.setToolbarBackground(R.color.colorPrimary);
    }
}
