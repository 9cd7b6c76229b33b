/*
 * Static about page: initData sets the toolbar back icon, title and colours, and no listeners are
 * registered.
 */
package com.galnenia.app.ui.my;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.BasePresenter;
import com.galnenia.app.base.IView;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity<BasePresenter> implements IView {

    @Override
    protected IView getView() {
        // Returns null, unlike LDDPublicActivity which returns itself, so BaseActivity gets no
        // view from this page.
        return null;
    }

    @Override
    protected int getStatusBarAttr() {
        return R.attr.colorPrimary;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        // layout is the toolbar container inherited from BaseActivity; a white back icon and title
        // sit on a primary-coloured bar.
        layout.setBackIcon(R.drawable.back_white_icon);
        layout.setTitleWithColor(R.string.about, R.color.statusBar_white);
        layout.setToolbarBackground(R.color.colorPrimary);
    }

    @Override
    protected void initListeners() {

    }

}
