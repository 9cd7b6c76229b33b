/*
 * Tests the log-out flow of the settings screen, with askToLogOut opening the confirm dialog and
 * checking its text. One test confirms and checks that the application and the stored login are
 * cleared. One cancels and checks that nothing changes. One checks that the main screen's order
 * dot and cart badge are hidden when it resumes after a log-out.
 */
package com.galnenia.app.ui.my;

import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.tab;
import static com.galnenia.app.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings: log out after the confirm dialog, the last user's counts gone; cancelling keeps the login. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    static {
        TestBackend.start();
    }

    /**
     * Shared by all three tests, it fails the test if the dialog is not showing or has other text.
     * It returns the dialog so the caller can pick submit or cancel.
     */
    private Dialog askToLogOut(SettingActivity activity) {
        click(activity, R.id.btn_out_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出登录吗？", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        return dialog;
    }

    @Test
    public void confirmLogsOutAndClosesTheScreens() throws Exception {
        TestBackend.loggedInNewBuyer();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(askToLogOut(activity).findViewById(R.id.submit));
        assertFalse(AppApplication.instance.isReady());
        assertEquals("", SpUtil.get("phone", ""));
        assertEquals("", SpUtil.get("userid", ""));
        assertEquals("", SpUtil.get("password", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelKeepsTheLogin() throws Exception {
        // The returned user id must still be stored after the cancel.
        String userId = TestBackend.loggedInNewBuyer();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Dialog dialog = askToLogOut(activity);
        click(dialog.findViewById(R.id.cancel));
        assertFalse(dialog.isShowing());
        assertTrue(AppApplication.instance.isReady());
        assertEquals(userId, SpUtil.get("userid", ""));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loggingOutClearsTheLastUsersCounts() throws Exception {
        String userId = TestBackend.loggedInNewBuyer();
        // One order and one cart item are created directly on the backend for this user, so both
        // the dot on MyFragment and the cart badge have something to show.
        TestBackend.get("admin/order/create?userId=" + userId + "&itemId=1001-31-22&num=2");
        TestBackend.post("v1/cart/addMultToCarts?userId=" + userId + "&productId=1001", "[{\"num\":1,\"itemId\":\"1001-31-22\"}]");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Tab 4 holds MyFragment, which tab() then fetches so its views can be watched.
        controller.get().selectTab(4);
        MyFragment my = tab(controller.get(), MyFragment.class);
        TextView cartBadge = controller.get().findViewById(R.id.tv_cart_count);
        waitUntil("the counts", () -> my.tv_dfk_wire_dot_number.getVisibility() == View.VISIBLE
                && cartBadge.getVisibility() == View.VISIBLE);

        // The main screen is paused while settings is open and resumed after the log-out, as when
        // going back to it. The dot must then turn INVISIBLE, the cart badge GONE, and the name
        // show the login prompt again.
        controller.pause();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(askToLogOut(activity).findViewById(R.id.submit));
        controller.resume();
        waitUntil("no counts", () -> my.tv_dfk_wire_dot_number.getVisibility() == View.INVISIBLE
                && cartBadge.getVisibility() == View.GONE);
        assertEquals("登录/注册", my.tvName.getText().toString());
    }
}
