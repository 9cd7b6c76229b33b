/*
 * Drives MainActivity against the local BackendServer. One test logs in a new user with cart
 * items, then checks the cart badge, tab switching and the three-step back press. The other
 * finishes every activity but the main screen. It then posts the event that moves main to tab 4
 * and opens WireOrderTabActivity.
 */
package com.galnenia.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.app.AppManager;
import com.galnenia.app.custom.CustomBottomTabWidget;
import com.galnenia.app.event.EventMessage;
import com.galnenia.app.ui.my.SettingActivity;
import com.galnenia.app.ui.wire.tab.WireOrderTabActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static {
        TestBackend.start();
    }

    @Test
    public void tabsCartCountAndBack() throws Exception {
        String userId = TestBackend.loggedInNewUser();
        // Two lines, with quantities 2 and 1, go into the new user's cart before MainActivity is
        // built; the badge is then expected to read 2.
        TestBackend.post("v1/cart/addMultToCarts?userId=" + userId + "&productId=1001",
                "[{\"num\":2,\"itemId\":\"1001-31-22\"},{\"num\":1,\"itemId\":\"1001-32-22\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomBottomTabWidget tabs = (CustomBottomTabWidget) main.findViewById(R.id.tabWidget);
        TextView badge = (TextView) main.findViewById(R.id.tv_cart_count);
        TestBackend.waitUntil("cart count", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        // Tab 3 is the cart; the selection moves from the home tab to it.
        main.findViewById(R.id.ll_tab_cart).performClick();
        assertEquals(3, tabs.getCurrentTab());
        assertTrue(main.findViewById(R.id.ll_tab_cart).isSelected());
        assertFalse(main.findViewById(R.id.ll_tab_home).isSelected());

        // Back from a non-home tab returns to tab 0. Back on tab 0 shows the exit toast without
        // finishing, and one more back then finishes the activity.
        main.onBackPressed();
        assertEquals(0, tabs.getCurrentTab());
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_ldd), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void orderEventKeepsMainAndOpensUnpaidWireOrders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity above = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // finishAll is expected to finish SettingActivity but leave MainActivity running.
        AppManager.getInstance().finishAll();
        assertTrue(above.isFinishing());
        assertFalse(main.isFinishing());

        // After this event the main screen is expected on tab 4, having started
        // WireOrderTabActivity with pos 1.
        EventBus.getDefault().post(new EventMessage("skip_to_wire_order", -1, 4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((CustomBottomTabWidget) main.findViewById(R.id.tabWidget)).getCurrentTab());
        Intent wireOrders = shadowOf(main).getNextStartedActivity();
        assertEquals(WireOrderTabActivity.class.getName(), wireOrders.getComponent().getClassName());
        assertEquals(1, wireOrders.getIntExtra("pos", 0));
    }
}
