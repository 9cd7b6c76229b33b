/*
 * Tests the my-centre fragment against the test backend in two states. Logged out, every guarded
 * entry must open the login screen. Logged in, backend calls create orders and an enquiry whose
 * counts should appear as badges. In the same state, each entry should open its screen, order
 * screens with a tab index. opened reads the next started activity from the fragment's host, so
 * each click must launch exactly one screen or later checks would read the wrong intent.
 */
package com.galnenia.app.ui.my;

import static com.galnenia.app.Screens.click;
import static com.galnenia.app.ui.my.MyTestSupport.showMyFragment;
import static com.galnenia.app.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.enquiry.tab.InquiryOrderTabActivity;
import com.galnenia.app.ui.login.LoginActivity;
import com.galnenia.app.ui.my.address.ReceiveAddressActivity;
import com.galnenia.app.ui.my.invoice.InvoiceActivity;
import com.galnenia.app.ui.wire.tab.WireOrderTabActivity;
import com.galnenia.app.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My centre: the login prompt when logged out; the phone, the order and enquiry counts and the entries. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    static {
        // Runs once in the class initialiser, so the backend is up before any test method builds a
        // screen.
        TestBackend.start();
    }

    /**
     * Returns the started intent so a caller can check its extras; if the click started nothing,
     * the lookup of its component throws.
     */
    private static Intent opened(MyFragment fragment, int id, Class<? extends Activity> screen) {
        click(fragment.getView().findViewById(id));
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The "pos" extra picks the tab of the order screen; the default of -1 makes a missing extra
     * fail the comparison.
     */
    private static void opened(MyFragment fragment, int id, Class<? extends Activity> screen, int pos) {
        assertEquals(pos, opened(fragment, id, screen).getIntExtra("pos", -1));
    }

    /**
     * A zero count still writes "0" but leaves the badge INVISIBLE, which keeps its space. For
     * example, a count of 3 expects the text "3" and VISIBLE.
     */
    private static void badge(MyFragment fragment, int id, int count) {
        TextView badge = fragment.getView().findViewById(id);
        assertEquals(String.valueOf(count), badge.getText().toString());
        assertEquals(count == 0 ? View.INVISIBLE : View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void loggedOutShowsTheLoginPromptAndEntriesAskForLogin() {
        // Clears the login explicitly, so the fragment sees no user whatever was stored before.
        MyTestSupport.logOut();
        MyFragment fragment = showMyFragment();
        assertEquals("登录/注册", fragment.tvName.getText().toString());
        opened(fragment, R.id.tv_name_my, LoginActivity.class);
        opened(fragment, R.id.ll_receive_address, LoginActivity.class);
        opened(fragment, R.id.ll_dfk_wire_order, LoginActivity.class);
        opened(fragment, R.id.ll_share, LoginActivity.class);
        // About needs no login, so it opens directly even while logged out.
        opened(fragment, R.id.ll_about, AboutActivity.class);
    }

    @Test
    public void loggedInShowsPhoneCountsAndOpensEachEntry() throws Exception {
        String userId = TestBackend.loggedInNewBuyer();
        // Three unpaid orders make the first wire badge 3. The fourth order, once paid, counts 1
        // in the second wire badge. The single enquiry counts 1 in the first cable badge, as the
        // asserts below expect.
        for (int i = 0; i < 3; i++) {
            TestBackend.get("admin/order/create?userId=" + userId + "&itemId=1001-31-22&num=2");
        }
        String paid = TestBackend.json("admin/order/create?userId=" + userId + "&itemId=1001-31-23")
                .getAsJsonObject("data").get("id").getAsString();
        TestBackend.get("admin/order/pay?orderId=" + paid);
        TestBackend.get("v1/iq/inquiryByFileUploaded?userid=" + userId + "&orgins=1&orgindetail=YJV%203*95"
                + "&deliveryprovince=440000&deliveryadddetail=%E6%B7%B1%E5%9C%B3&deliverydate=2030-01-01");

        MyFragment fragment = showMyFragment();
        // Counts arrive after the fragment is shown, so every badge is checked only once this
        // first badge has turned VISIBLE.
        waitUntil("counts", () -> fragment.tv_dfk_wire_dot_number.getVisibility() == View.VISIBLE);
        // When logged in, the name field shows the stored phone instead of the login prompt.
        assertEquals(SpUtil.get("phone", ""), fragment.tvName.getText().toString());
        badge(fragment, R.id.tv_dfk_wire_dot_number, 3);
        badge(fragment, R.id.tv_bhz_wire_dot_number, 1);
        badge(fragment, R.id.tv_dsh_wire_dot_number, 0);
        badge(fragment, R.id.tv_dcl_cable_dot_number, 1);
        badge(fragment, R.id.tv_dbj_cable_dot_number, 0);

        // Each order entry passes its own tab index; for example, the second-listed wire entry
        // opens tab 3 and the last cable entry opens tab 6.
        opened(fragment, R.id.tv_wire_more, WireOrderTabActivity.class, 0);
        opened(fragment, R.id.ll_dsh_wire_order, WireOrderTabActivity.class, 3);
        opened(fragment, R.id.ll_dcl_order, InquiryOrderTabActivity.class, 0);
        opened(fragment, R.id.ll_ybj_order, InquiryOrderTabActivity.class, 2);
        opened(fragment, R.id.ll_ydh_cable_order, InquiryOrderTabActivity.class, 6);
        opened(fragment, R.id.ll_receive_address, ReceiveAddressActivity.class);
        opened(fragment, R.id.ll_invoice, InvoiceActivity.class);
        opened(fragment, R.id.ll_setting, SettingActivity.class);
        opened(fragment, R.id.ll_public, LDDPublicActivity.class);
        opened(fragment, R.id.ll_pay_account, PayAccountActivity.class);
        // The update entry starts no screen; its result appears in the version text, so it is
        // checked there and not through opened().
        click(fragment.getView().findViewById(R.id.ll_update_version));
        assertEquals("已是最新版本", fragment.tv_update_version_code.getText().toString());
    }
}
