/*
 * The main screen hosts five tab fragments in a bottom tab widget and routes navigation between
 * them. initListeners registers with EventBus and builds the fragments, which are given to the tab
 * widget in title order. Sticky EventMessage events switch tabs and can open the wire order
 * screen. On back, the activity returns to the first tab, then asks for a second press within two
 * seconds before the app exits. Each onResume asks the presenter to load data.
 */
package com.galnenia.app.ui;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.galnenia.app.R;
import com.galnenia.app.app.AppManager;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.IView;
import com.galnenia.app.custom.CustomBottomTabWidget;
import com.galnenia.app.event.EventMessage;
import com.galnenia.app.ui.cart.CartFragment;
import com.galnenia.app.ui.enquiry.EnquiryCableFragment;
import com.galnenia.app.ui.home.HomeFragment;
import com.galnenia.app.ui.main.MainPresenter;
import com.galnenia.app.ui.main.MainView;
import com.galnenia.app.ui.my.MyFragment;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.ui.wire.WireChooseFragment;
import com.galnenia.app.ui.wire.tab.WireOrderTabActivity;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    /**
     * Package-private so that ExitResetTask can reset it after the delay.
     */
    boolean exitPressed = false;
    /**
     * Title positions match the fragment order in mFragments, so index 2 is the wire chooser.
     */
    private static final String[] tabTitles = {"首页", "电缆询价", "电线优选", "购物车", "我的"};

    private ArrayList<Fragment> mFragments;
    CustomBottomTabWidget tabWidget;
    private Fragment homeFragment;
    private Fragment enquiryFragment;
    private Fragment wireFragment;
    private Fragment cartFragment;
    private Fragment myFragment;

    /**
     * Fragments are created only once and reused on later calls, but the list is rebuilt each time
     * before it is passed to setupTabs.
     */
    private void initFragments() {
        mFragments = new ArrayList<>();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (enquiryFragment == null) {
            enquiryFragment = new EnquiryCableFragment();
        }
        if (wireFragment == null) {
            wireFragment = new WireChooseFragment();
        }
        if (cartFragment == null) {
            cartFragment = new CartFragment();
        }
        if (myFragment == null) {
            myFragment = new MyFragment();
        }
        mFragments.add(homeFragment);
        mFragments.add(enquiryFragment);
        mFragments.add(wireFragment);
        mFragments.add(cartFragment);
        mFragments.add(myFragment);

        tabWidget.setupTabs(getSupportFragmentManager(), mFragments, tabTitles);
    }

    private void initExtras() {
    }


    public void showWireChooser(int siteTypeId, int cateId) {
        // The cast relies on position 2 holding wireFragment. The condition is applied before the
        // tab is shown.
        WireChooseFragment wireChooser = (WireChooseFragment) mFragments.get(2);
        wireChooser.onConditionSelected(siteTypeId, cateId);
        selectTab(2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean useToolbar() {
        return false;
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
    protected void initData() {

    }

    public void selectTab(int index) {
        tabWidget.setCurrentTab(index);
    }

    @Override
    protected void initListeners() {
        StatusBarUtils.StatusBarLightMode(this);
        // Registration delivers any pending sticky EventMessage. onDestroy unregisters.
        EventBus.getDefault().register(this);
        initFragments();
        initExtras();
    }

    public void setCartCount(final int count) {
        tabWidget.setCountCart(count);
    }

    public void updateCartCount(int count) {
        setCartCount(count);
    }

    public void initPresenter() {
        if (presenter != null){
            presenter.loadData();
        }
    }

    @Override
    public void onBackPressed() {

        // From any tab other than the first, back only switches to the first tab.
        if (tabWidget != null && tabWidget.getCurrentTab() != 0) {
            //首页点击回退按钮去切换为第一个Tab -> 首页界面
            selectTab(0);
            return;
        } else if (!exitPressed) {
            JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.exit_ldd), Toast.LENGTH_SHORT));
            exitPressed = true;
            Handler handler = new Handler();
            // After 2000 ms ExitResetTask clears the flag. A second back within that time reaches
            // exitApp, and a later one shows the toast again.
            handler.postDelayed(new ExitResetTask(this), 2000);
            return;
        }
        AppManager.getInstance().exitApp();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Cancels all pending OkGo requests so none complete after the activity is gone.
        OkGo.getInstance().cancelAll();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, the last posted event is delivered at registration, and
     * the handler runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        String action = event.getAction();
        int siteId = event.getSiteId();
        // The tab is switched for every event, whatever its action.
        selectTab(event.getTabIndex());
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("skip_to_wire_order")) {
                Intent agentConfirm = new Intent();
                // A siteId of 0 opens the order screen at position 2. Any other siteId opens
                // position 1.
                agentConfirm.putExtra("pos", siteId == 0 ? 2 : 1);
                ActivityLauncher.startActivity(this, WireOrderTabActivity.class, agentConfirm, false, -1);
            } else if (action.equals("skip_to_home")) {
            }
        }

    }

    @Override
    protected void onResume(){
        super.onResume();
        // Loads data on every resume, not only the first.
        initPresenter();
    }
}
