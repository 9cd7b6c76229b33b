/*
 * Shows the user's personal-centre screen: a name line that reflects login state, badge counts for
 * two groups of orders, and rows that open other screens or a share dialog. Each resume refreshes
 * the name line from the login state and stored phone value, then asks the presenter to load data.
 * The counts come back through setCenterInfo, which reads the first list element and sets both the
 * text and the visibility of every badge. Click handling sends logged-out users to LoginActivity
 * for most rows, and the share row builds its dialog once from the JShare platform list.
 */
package com.galnenia.app.ui.my;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.galnenia.app.R;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.base.BaseFragment;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.bean.MyCenterInfoBean;
import com.galnenia.app.ui.enquiry.tab.InquiryOrderTabActivity;
import com.galnenia.app.ui.login.LoginActivity;
import com.galnenia.app.ui.my.address.ReceiveAddressActivity;
import com.galnenia.app.ui.my.invoice.InvoiceActivity;
import com.galnenia.app.ui.my.share.ShareDialog;
import com.galnenia.app.ui.my.share.ShareListener;
import com.galnenia.app.ui.my.share.SharePlatform;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.ui.wire.tab.WireOrderTabActivity;
import com.galnenia.app.util.SpUtil;

import java.util.List;

/**
 * Fragment bound to the fragment_my layout whose presenter is a MyCenterPresenter; it returns
 * itself as the MVP view so the presenter can call back into it.
 */
public class MyFragment extends BaseFragment<MyCenterPresenter> implements MyView {

    @BindView(R.id.tv_name_my)
    TextView tvName;
    @BindView(R.id.tv_update_version_code)
    TextView tv_update_version_code;
    @BindView(R.id.ll_receive_address)
    LinearLayout ll_receive_address;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.ll_invoice)
    LinearLayout ll_invoice;
    @BindView(R.id.ll_public)
    LinearLayout ll_public;
    @BindView(R.id.ll_pay_account)
    LinearLayout ll_pay_account;
    @BindView(R.id.ll_update_version)
    LinearLayout ll_update_version;
    @BindView(R.id.ll_dfk_cable_order)
    LinearLayout ll_dfk_cable_order;
    @BindView(R.id.ll_bhz_cable_order)
    LinearLayout ll_bhz_cable_order;
    @BindView(R.id.ll_dsh_cable_order)
    LinearLayout ll_dsh_cable_order;
    @BindView(R.id.ll_dfk_wire_order)
    LinearLayout ll_dfk_wire_order;
    @BindView(R.id.ll_bhz_wire_order)
    LinearLayout ll_bhz_wire_order;
    @BindView(R.id.ll_dsh_wire_order)
    LinearLayout ll_dsh_wire_order;
    @BindView(R.id.ll_ydh_cable_order)
    LinearLayout ll_ydh_cable_order;
    @BindView(R.id.tv_cable_more)
    TextView tv_cable_more;
    @BindView(R.id.ll_ydh_wire_order)
    LinearLayout ll_ydh_wire_order;
    @BindView(R.id.tv_wire_more)
    TextView tv_wire_more;
    /**
     * The seven cable badge views and the four wire badge views are filled by updateCounts, and
     * updateCableDots and updateWireDots toggle their visibility.
     */
    @BindView(R.id.tv_dcl_cable_dot_number)
    TextView tv_dcl_cable_dot_number;
    @BindView(R.id.tv_dbj_cable_dot_number)
    TextView tv_dbj_cable_dot_number;
    @BindView(R.id.tv_ybj_cable_dot_number)
    TextView tv_ybj_cable_dot_number;
    @BindView(R.id.tv_dfk_cable_dot_number)
    TextView tv_dfk_cable_dot_number;
    @BindView(R.id.tv_bhz_cable_dot_number)
    TextView tv_bhz_cable_dot_number;
    @BindView(R.id.tv_dsh_cable_dot_number)
    TextView tv_dsh_cable_dot_number;
    @BindView(R.id.tv_ydh_cable_dot_number)
    TextView tv_ydh_cable_dot_number;
    @BindView(R.id.ll_dcl_order)
    LinearLayout ll_dcl_order;
    @BindView(R.id.ll_dbj_order)
    LinearLayout ll_dbj_order;
    @BindView(R.id.ll_ybj_order)
    LinearLayout ll_ybj_order;
    @BindView(R.id.tv_dfk_wire_dot_number)
    TextView tv_dfk_wire_dot_number;
    @BindView(R.id.tv_bhz_wire_dot_number)
    TextView tv_bhz_wire_dot_number;
    @BindView(R.id.tv_dsh_wire_dot_number)
    TextView tv_dsh_wire_dot_number;
    @BindView(R.id.tv_ydh_wire_dot_number)
    TextView tv_ydh_wire_dot_number;

    /**
     * Created in initViews with only a title set.
     */
    ProgressDialog progressDialog;
    /**
     * Built with a reference to this fragment.
     */
    Handler handler = new MyFragmentHandler(this);
    /**
     * Null until the first share click, then reused for the fragment's lifetime so platforms are
     * added only once.
     */
    private ShareDialog shareDialog;
    /**
     * Attached to the share dialog when it is first built.
     */
    private ShareListener shareListener = new MyFragmentShareListener(this);
    /**
     * Built with a reference to this fragment.
     */
    PlatActionListener platListener = new ShareResultListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Entry point for freshly loaded counts; it hands the list straight to updateCounts, which
     * also handles a null or empty list.
     */
    public void setCenterInfo(List<MyCenterInfoBean.DataBean> l) {
        updateCounts(l);
    }

    @Override
    protected IView getMvpView() {
        return this;
    }

    @Override
    protected void initViews() {
        // getActivity() must be non-null here, so this relies on initViews running while the
        // fragment is attached.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("请稍候");
    }

    /**
     * Called from every onResume, so the counts are reloaded each time the screen comes back into
     * view; a null presenter skips the load without error.
     */
    public void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The value 2 is the same number passed as the last argument when SettingActivity is
        // opened, so a cancelled return from that screen puts the name line back into its tappable
        // login-prompt state.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 2) {
            tvName.setText(getResources().getString(R.string.to_login));
            tvName.setClickable(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When AppApplication reports ready, the name line shows the value stored under "phone"
        // (empty string if none) and is made non-clickable so tapping it does not open login
        // again.
        if (AppApplication.instance.isReady()) {
            String l = (String) SpUtil.get("phone", "");
            tvName.setText(l);
            tvName.setClickable(false);
        } else {
            // Logged-out branch: the login prompt text is shown and the line is clickable, which
            // lets the tv_name_my case in onViewClicked open LoginActivity.
            tvName.setText(getResources().getString(R.string.to_login));
            tvName.setClickable(true);
        }
        // The presenter load runs after the name line is set, on both branches.
        initPresenter();
    }

    /**
     * Opens WireOrderTabActivity with the tab index passed in the "pos" extra; the callers use 0
     * to 4.
     */
    private void openWireOrders(int pos) {
        Intent intent = new Intent();
        intent.putExtra("pos", pos);
        ActivityLauncher.startActivity(getActivity(), WireOrderTabActivity.class, intent, false, -1);
    }

    /**
     * Opens InquiryOrderTabActivity with the tab index in the "pos" extra; the callers use 0 to 6.
     */
    private void openInquiryOrders(int pos) {
        Intent intent = new Intent();
        intent.putExtra("pos", pos);
        ActivityLauncher.startActivity(getActivity(), InquiryOrderTabActivity.class, intent, false, -1);
    }

    /**
     * Routes a click by view id. Most cases check AppApplication.instance.isReady() and open
     * LoginActivity instead when it is false; tv_name_my, ll_update_version, ll_about, ll_public
     * and ll_pay_account skip that check. Ids not listed fall to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name_my:
                // This is the only launch in this method that passes true and 1 as the last two
                // arguments; the setting row uses true and 2, and all others use false and -1.
                ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, true, 1);
                break;
            case R.id.ll_update_version:
                // Only replaces the label text with a string resource; no other work is done for
                // this row.
                tv_update_version_code.setText(getResources().getString(R.string.update_version_code));
                break;
            case R.id.ll_receive_address:
                if (AppApplication.instance.isReady()) {
                    ActivityLauncher.startActivity(getActivity(), ReceiveAddressActivity.class, null, false, -1);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            // The wire "more" link opens tab 0, and the four wire rows below open tabs 1 to 4 in
            // order: dfk 1, bhz 2, dsh 3, ydh 4.
            case R.id.tv_wire_more:
                if (AppApplication.instance.isReady()) {
                    openWireOrders(0);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            // tv_cable_more and ll_dcl_order share one case, so both open inquiry tab 0.
            case R.id.tv_cable_more:
            case R.id.ll_dcl_order:
                if (AppApplication.instance.isReady()) {
                    openInquiryOrders(0);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            // The remaining inquiry rows map to fixed tabs: dbj 1, ybj 2, dfk 3, bhz 4, dsh 5, ydh
            // 6. Changing the tab order in InquiryOrderTabActivity means updating these numbers.
            case R.id.ll_dbj_order:
                if (AppApplication.instance.isReady()) {
                    openInquiryOrders(1);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            case R.id.ll_ybj_order:
                if (AppApplication.instance.isReady()) {
                    openInquiryOrders(2);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            case R.id.ll_dfk_wire_order:
                if (AppApplication.instance.isReady()) {
                    openWireOrders(1);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            case R.id.ll_bhz_wire_order:
                if (AppApplication.instance.isReady()) {
                    openWireOrders(2);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            case R.id.ll_dsh_wire_order:
                if (AppApplication.instance.isReady()) {
                    openWireOrders(3);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            case R.id.ll_ydh_wire_order:
                if (AppApplication.instance.isReady()) {
                    openWireOrders(4);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            case R.id.ll_dfk_cable_order:
                if (AppApplication.instance.isReady()) {
                    openInquiryOrders(3);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            case R.id.ll_bhz_cable_order:
                if (AppApplication.instance.isReady()) {
                    openInquiryOrders(4);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            case R.id.ll_dsh_cable_order:
                if (AppApplication.instance.isReady()) {
                    openInquiryOrders(5);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            case R.id.ll_ydh_cable_order:
                if (AppApplication.instance.isReady()) {
                    openInquiryOrders(6);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            case R.id.ll_setting:
                if (AppApplication.instance.isReady()) {
                    // The true and 2 passed here tie this launch to the requestCode 2 check in
                    // onActivityResult.
                    ActivityLauncher.startActivity(getActivity(), SettingActivity.class, null, true, 2);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            case R.id.ll_about:
                ActivityLauncher.startActivity(getActivity(), AboutActivity.class, null, false, -1);
                break;
            case R.id.ll_public:
                ActivityLauncher.startActivity(getActivity(), LDDPublicActivity.class, null, false, -1);
                break;
            case R.id.ll_share:
                // The share dialog is shown only when logged in; otherwise the login screen opens.
                if (AppApplication.instance.isReady()) {
                    showShareDialog();
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            case R.id.ll_invoice:
                if (AppApplication.instance.isReady()) {
                    ActivityLauncher.startActivity(getActivity(), InvoiceActivity.class, null, false, -1);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }
                break;
            case R.id.ll_pay_account:
                ActivityLauncher.startActivity(getActivity(), PayAccountActivity.class,  null, false, -1);
                break;
            default:
                break;
        }
    }

    private void showShareDialog() {
        // Lazy build: the platform list is read only on the first call, so platforms that become
        // available later are not added to an existing dialog.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
            List<String> platforms = JShareInterface.getPlatformList();
            // A null platform list leaves the dialog with no platforms but still sets the listener
            // and shows it.
            if (null != platforms) {
                for (String platform : platforms) {
                    SharePlatform sharePlatform = shareConfig(platform);
                    shareDialog.addPlatform(sharePlatform);
                }
            }
            // The listener is set once, when the dialog is built, not on every show.
            shareDialog.setShareListener(shareListener);
        }

        // Runs on every call, whether the dialog was just built or reused.
        shareDialog.show();
    }

    /**
     * Static mapping from a JShare platform name to the text key and icon names for the dialog.
     * Six platform constants are recognised; any other name falls through with show_text equal to
     * the name itself and both icon strings empty.
     */
    public static SharePlatform shareConfig(String platform) {
        String show_text = platform;
        String icon = "";
        String icon_gray = "";
        // String equals on the incoming name; a null platform would throw here.
        if (platform.equals(Wechat.Name)) {
            show_text = "jiguang_socialize_text_weixin_key";
            icon = "jiguang_socialize_wechat";
            // For every recognised platform the gray icon name is the same as the normal one.
            icon_gray = "jiguang_socialize_wechat";

        } else if (platform.equals(WechatMoments.Name)) {
            show_text = "jiguang_socialize_text_weixin_circle_key";
            icon = "jiguang_socialize_wxcircle";
            icon_gray = "jiguang_socialize_wxcircle";

        } else if (platform.equals(WechatFavorite.Name)) {
            show_text = "jiguang_socialize_text_weixin_favorite_key";
            icon = "jiguang_socialize_wxfavorite";
            icon_gray = "jiguang_socialize_wxfavorite";

        } else if (platform.equals(SinaWeibo.Name)) {
            show_text = "jiguang_socialize_text_sina_key";
            icon = "jiguang_socialize_sina";
            icon_gray = "jiguang_socialize_sina";

        } else if (platform.equals(QQ.Name)) {
            show_text = "jiguang_socialize_text_qq_key";
            icon = "jiguang_socialize_qq";
            icon_gray = "jiguang_socialize_qq";

        } else if (platform.equals(QZone.Name)) {
            show_text = "jiguang_socialize_text_qq_zone_key";
            icon = "jiguang_socialize_qzone";
            icon_gray = "jiguang_socialize_qzone";
        }
        // The final argument passed to createPlatform is always 0.
        return ShareDialog.createPlatform(show_text, platform, icon, icon_gray, 0);

    }

    /**
     * A count of exactly 0 makes its badge INVISIBLE, which keeps its layout space, unlike GONE;
     * any other value, negative included, makes it VISIBLE. For example, counts 0, 2, 0, 5 show
     * only the bhz and ydh badges.
     */
    private void updateWireDots(int dfk_wire, int bhz_wire, int dsh_wire, int ydh_wire) {
        if (dfk_wire == 0) {
            tv_dfk_wire_dot_number.setVisibility(View.INVISIBLE);
        } else {
            tv_dfk_wire_dot_number.setVisibility(View.VISIBLE);
        }
        if (bhz_wire == 0) {
            tv_bhz_wire_dot_number.setVisibility(View.INVISIBLE);
        } else {
            tv_bhz_wire_dot_number.setVisibility(View.VISIBLE);
        }
        if (dsh_wire == 0) {
            tv_dsh_wire_dot_number.setVisibility(View.INVISIBLE);
        } else {
            tv_dsh_wire_dot_number.setVisibility(View.VISIBLE);
        }
        if (ydh_wire == 0) {
            tv_ydh_wire_dot_number.setVisibility(View.INVISIBLE);
        } else {
            tv_ydh_wire_dot_number.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as updateWireDots for the seven cable badges: zero hides a badge with INVISIBLE,
     * any non-zero value shows it.
     */
    private void updateCableDots(int dcl_cable, int dbj_cable, int ybj_cable, int dfk_cable, int bhz_cable, int dsh_cable, int ydh_cable) {
        if (dcl_cable == 0) {
            tv_dcl_cable_dot_number.setVisibility(View.INVISIBLE);
        } else {
            tv_dcl_cable_dot_number.setVisibility(View.VISIBLE);
        }
        if (dbj_cable == 0) {
            tv_dbj_cable_dot_number.setVisibility(View.INVISIBLE);
        } else {
            tv_dbj_cable_dot_number.setVisibility(View.VISIBLE);
        }
        if (ybj_cable == 0) {
            tv_ybj_cable_dot_number.setVisibility(View.INVISIBLE);
        } else {
            tv_ybj_cable_dot_number.setVisibility(View.VISIBLE);
        }
        if (dfk_cable == 0) {
            tv_dfk_cable_dot_number.setVisibility(View.INVISIBLE);
        } else {
            tv_dfk_cable_dot_number.setVisibility(View.VISIBLE);
        }
        if (bhz_cable == 0) {
            tv_bhz_cable_dot_number.setVisibility(View.INVISIBLE);
        } else {
            tv_bhz_cable_dot_number.setVisibility(View.VISIBLE);
        }
        if (dsh_cable == 0) {
            tv_dsh_cable_dot_number.setVisibility(View.INVISIBLE);
        } else {
            tv_dsh_cable_dot_number.setVisibility(View.VISIBLE);
        }
        if (ydh_cable == 0) {
            tv_ydh_cable_dot_number.setVisibility(View.INVISIBLE);
        } else {
            tv_ydh_cable_dot_number.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads counts from only the first list element and ignores any others. If the list is null,
     * empty, or its first element is null, every count stays 0, so every badge is hidden.
     */
    private void updateCounts(List<MyCenterInfoBean.DataBean> l) {
        int dfk_wire = 0;
        // Despite its name, dfk_bhz holds the wait-for-send count and feeds the bhz wire badge.
        int dfk_bhz = 0;
        int dsh_wire = 0;
        int ydh_wire = 0;
        int dcl_cable = 0;
        int dbj_cable = 0;
        int ybj_cable = 0;
        int dfk_cable = 0;
        int bhz_cable = 0;
        int dsh_cable = 0;
        int ydh_cable = 0;

        // Each getter is called on l.get(0) again rather than through a local, so the first
        // element is looked up eleven times.
        if(l != null && l.size() > 0 && l.get(0) != null) {
            // Wire counts: pay, send, receive and received map to the dfk, bhz, dsh and ydh
            // badges.
            dfk_wire = l.get(0).getWaitForPayCount();
            dfk_bhz = l.get(0).getWaitForSendCount();
            dsh_wire = l.get(0).getWaitForReceiveCount();
            ydh_wire = l.get(0).getReceivedCount();

            // Inquiry counts map in order to the dcl, dbj, ybj, dfk, bhz, dsh and ydh cable
            // badges.
            dcl_cable = l.get(0).getInquiryWaitForDeal();
            dbj_cable = l.get(0).getInquiryWaitForQuote();
            ybj_cable = l.get(0).getInquiryQuoted();
            dfk_cable = l.get(0).getInquiryWaitForPay();
            bhz_cable = l.get(0).getInquiryInStock();
            dsh_cable = l.get(0).getInquiryWaitForReceive();
            ydh_cable = l.get(0).getInquiryReceived();
        }

        // Visibility is set first and text second, so a hidden badge still holds the text "0".
        // Example: getWaitForPayCount 3 makes tv_dfk_wire_dot_number visible with text "3".
        updateWireDots(dfk_wire, dfk_bhz, dsh_wire, ydh_wire);
        tv_dfk_wire_dot_number.setText(String.valueOf(dfk_wire));
        tv_bhz_wire_dot_number.setText(String.valueOf(dfk_bhz));
        tv_dsh_wire_dot_number.setText(String.valueOf(dsh_wire));
        tv_ydh_wire_dot_number.setText(String.valueOf(ydh_wire));

        // Same order for the cable badges: visibility from the seven counts, then each count
        // written as its decimal string.
        updateCableDots(dcl_cable, dbj_cable, ybj_cable, dfk_cable, bhz_cable, dsh_cable, ydh_cable);
        tv_dcl_cable_dot_number.setText(String.valueOf(dcl_cable));
        tv_dbj_cable_dot_number.setText(String.valueOf(dbj_cable));
        tv_ybj_cable_dot_number.setText(String.valueOf(ybj_cable));
        tv_dfk_cable_dot_number.setText(String.valueOf(dfk_cable));
        tv_bhz_cable_dot_number.setText(String.valueOf(bhz_cable));
        tv_dsh_cable_dot_number.setText(String.valueOf(dsh_cable));
        tv_ydh_cable_dot_number.setText(String.valueOf(ydh_cable));
    }
}
