/*
 * Base activity whose onCreate runs a fixed setup order: it ends the process if the crash handler
 * left a lock file, styles the status bar, sets the content view with or without a toolbar
 * wrapper, binds views with ButterKnife, obtains a presenter from PresenterManager, then calls the
 * subclass hooks initData and initListeners. The presenter type comes from the first type argument
 * of the subclass's direct superclass and is stored under a key built from this activity's
 * toString() and that type. onDestroy undoes this: it unbinds views, detaches the view,
 * unregisters the model and drops the cache entry under the same key. A single ProgressDialog and
 * a toast helper give subclasses a loading state that showMessage ends.
 */
package com.galnenia.app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jiguang.analytics.android.api.aop.JACAct;
import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;
import com.galnenia.app.crash.CrashHandler;
import com.galnenia.app.ui.navigation.ToolbarBuilder;

/**
 * app 基类 （
 * 基类的作用：
 * 1、将ui—View和数据层进行绑定
 * 2、进行数据层和ui—view 的销毁
 */

public abstract class BaseActivity<P extends BasePresenter> extends JACAct {

    /**
     * These four are filled only when initLayout runs with the toolbar enabled; without it they
     * stay null.
     */
    public ToolbarBuilder layout;//toolbar
    private Toolbar toolbar;//toolbar
    private ImageView backButton;//toolbar
    public TextView titleView;//toolbar

    /**
     * Set in onCreate after the content view exists; stays null if onCreate returned early on the
     * crash lock.
     */
    private Unbinder unbinder;//注解
    protected P presenter;
    //loading
    private ProgressDialog loadingDialog = null;

    /**
     * Hides the soft input for the activity's window. If no input
     * manager is returned, nothing happens.
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @SuppressWarnings("unchecked")
    private void initPresenter() {
        // The default getPresenterClass never returns null, so this passes unless a subclass
        // overrides it; a subclass without a type argument gets a plain BasePresenter.
        if (getPresenterClass() != null) {
            presenter = getCachedPresenter();
            // 将数据层和view关联起来
            bindPresenter();
        }
    }

    @SuppressWarnings("unchecked")
    private void bindPresenter() {
        // A presenter that already holds a view is left alone and register() is not repeated; a
        // null getView() also skips both, so the presenter gets no model.
        if (presenter != null && !presenter.isViewAttached()
                && getView() != null) {
            // The view is attached before register(), which is what looks up and sets the model.
            PresenterManager.getInstance().bindView(getView(), presenter);
            presenter.register();
        }
    }

    /**
     * 得到缓存的数据层
     */
    @SuppressWarnings("unchecked")
    private <T> T getCachedPresenter() {
        // onDestroy rebuilds this exact key to remove the entry, so the two expressions must stay
        // identical.
        return (T) PresenterManager.getInstance().getPresenter(
                toString() + getPresenterClass().toString(),
                getPresenterClass());
    }

    /**
     * @ button 是否显示toolbar
     * true：显示toolbar  否则  不显示
     */
    public void initLayout(@LayoutRes int layoutResID, boolean button) {
        // With button false the layout is used as is and initToolbar is never called.
        if (button) {
            //toolbar
            layout = new ToolbarBuilder(this, layoutResID);
            toolbar = layout.getToolbar();
            backButton = layout.getBackIcon();
            titleView = layout.getRightTitleView();
            setContentView(layout.getContainer());
            // initToolbar dereferences getSupportActionBar(), so the toolbar has to be installed
            // as the action bar first.
            setSupportActionBar(toolbar);
            initToolbar(toolbar, backButton, titleView);
        } else {
            setContentView(layoutResID);
        }
    }

    /**
     * 统一处理Toolbar
     */
    public void initToolbar(Toolbar toolbar, ImageView backButton, TextView titleView) {
        // Zero insets let the builder's views reach the toolbar edges; hiding the title leaves
        // only the builder's own title view.
        toolbar.setContentInsetsRelative(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        backButton.setImageResource(R.drawable.back_black_icon);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * 获取 layout id
     */
    protected abstract int getLayoutId();

    /**
     * 获取数据的layer
     */
    @SuppressWarnings("unchecked")
    protected Class getPresenterClass() {
        // Index 0 is the first type argument of the direct superclass: a subclass declared extends
        // BaseActivity<SomePresenter> gives SomePresenter, while a raw or deeper subclass gets
        // BasePresenter.class.
        return PresenterManager.getPresenterType(getClass(), 0);
    }

    /**
     * 初始化ui—view
     */
    protected abstract IView getView();

    /**
     * Theme attribute whose colour setupStatusBar resolves for the status bar when it is not
     * translucent.
     */
    protected abstract int getStatusBarAttr();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    protected abstract void initListeners();

    /**
     * 设置是否显示 toolbar
     * true  显示
     * false 不显示
     */
    protected boolean useToolbar() {
        return true;
    }

    /**
     * 关闭 正在等待
     */
    public void dismissLoading() {
        // Does nothing when no dialog exists yet or it is already hidden, so it may be called
        // after any request.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        // While a dialog is showing, repeat calls return early, so only one spinner appears; a
        // dismissed dialog is replaced by a new one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new ProgressDialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCanceledOnTouchOutside(false); // 外部不可取消
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage("请求网络中...");
        // The dialog is handed to the analytics agent's showDialog instead of calling show() here.
        JMMIAgent.showDialog(loadingDialog);
    }

    /**
     * A request's answer or failure: the loading state ends, and the message, if any, is shown.
     */
    public void showMessage(String msg) {
        dismissLoading();
        if (!TextUtils.isEmpty(msg)) {
            JMMIAgent.showToast(Toast.makeText(this, msg, Toast.LENGTH_SHORT));
        }
    }

    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A crash lock file ends the process before any layout work; the return keeps the rest of
        // the setup from running.
        if (CrashHandler.hasLockFile(getApplicationContext())) {
            Process.killProcess(Process.myPid());
            return;
        }
        setupStatusBar(getStatusBarAttr());
        initLayout(getLayoutId(), useToolbar());
        // Must follow initLayout, since ButterKnife looks up views in the content view just set.
        unbinder = ButterKnife.bind(this);
        // The presenter is obtained before initData and initListeners so both hooks can use it.
        initPresenter();
        initData();
        initListeners();
    }

    /**
     * 销毁数据层
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            // Order matters: the view is detached, then the model is dropped, then the presenter
            // entry is removed under the key built in getCachedPresenter.
            PresenterManager.getInstance().unbindView(getView(), presenter);
            presenter.unregister();
            PresenterManager.getInstance().removePresenter(toString() + getPresenterClass().toString(), presenter);
        }
    }

    /**
     * 根据属性配置 状态栏样式
     */
    protected void setupStatusBar(int attr) {
        Window window = getWindow();
        // In translucent mode the attr is ignored: on Lollipop and later the bar colour is 0
        // (fully transparent) and the layout extends under it.
        if (isStatusBarTranslucent()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                // Before Lollipop only the translucent flag exists, so no colour can be applied.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(resolveStatusBarColor(attr));
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 获取状态栏颜色
     */
    protected int resolveStatusBarColor(int attr) {
        return getThemeColor(attr);
    }

    public int getThemeColor(int attr) {
        TypedValue tv = new TypedValue();
        // The boolean result is ignored, so an attribute the theme lacks leaves data at the new
        // TypedValue's 0.
        getTheme().resolveAttribute(attr, tv, true);
        return tv.data;
    }
}
