/*
 * Opens the pay screen for an unpaid buy-now order made fresh in @Before, chooses a pay type in
 * its popup sheet and confirms. It then checks the toast, the single EventMessage the screen posts
 * and that the order's status stays 0. open builds the screen and checks the shown price, choose
 * drives the sheet, and payWith runs both and waits for the screen to finish. assertUnpaidEvent
 * then reads the captured events and the backend.
 */
package com.galnenia.app.ui.pay;

import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.idle;
import static com.galnenia.app.Screens.text;
import static com.galnenia.app.TestBackend.loggedInNewUser;
import static com.galnenia.app.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.order.OrderTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying an order by Alipay or WeChat; both pay services are stand-ins that leave it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    static {
        TestBackend.start();
    }

    private final OrderTestSupport.Events events = new OrderTestSupport.Events();
    private String userId;
    private String orderId;

    @Before
    public void unpaidOrder() throws Exception {
        // Registered before the order and screen exist, so the event the pay screen posts is
        // caught.
        EventBus.getDefault().register(events);
        userId = loggedInNewUser();
        String addressId = OrderTestSupport.addAddress(userId).get("id").getAsString();
        // An order of 5 pieces of one spec; open passes 10.5 as orderPrice, so the shown price
        // comes from the extra, not from the order.
        orderId = OrderTestSupport.buyNow(userId, addressId, "1001-31-23", 5)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void alipayEndsUnpaid() throws Exception {
        payWith(R.id.tv1_user_setting, "支付宝");
        // Only the prefix is compared, so any text after it in the toast passes.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("支付宝支付失败"));
        assertUnpaidEvent();
    }

    @Test
    public void wechatEndsUnpaid() throws Exception {
        payWith(R.id.tv2_user_setting, "微信");
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());
        assertUnpaidEvent();
    }

    @Test
    public void noPayTypeNoRequest() throws Exception {
        PayActivity pay = open();
        pay.findViewById(R.id.tv_sure).performClick();
        // Runs pending main-looper work so the toast is shown before it is read; the screen must
        // stay open because no pay type was chosen.
        idle();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    private PayActivity open() {
        Intent intent = new Intent().putExtra("orderId", orderId).putExtra("orderPrice", 10.5);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The price extra 10.5 is shown as ¥10.5.
        assertEquals("¥10.5", text(pay, R.id.tv_price));
        return pay;
    }

    /** Opens the pay-type sheet and taps one of its two choices. */
    private static void choose(PayActivity pay, int option) {
        click(pay, R.id.tv_choose_type);
        // The sheet is found as the application's latest popup, so it must be read right after the
        // tap, before anything else opens a popup.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        click(sheet.getContentView().findViewById(option));
        // A choice closes the sheet as soon as it is tapped.
        assertFalse(sheet.isShowing());
    }

    /** Chooses the pay type shown as name and pays; waits for the sheet to close. */
    private void payWith(int option, String name) throws InterruptedException {
        PayActivity pay = open();
        choose(pay, option);
        // The chosen pay type's name replaces the label of tv_choose_type.
        assertEquals(name, text(pay, R.id.tv_choose_type));
        pay.findViewById(R.id.tv_sure).performClick();
        waitUntil("the pay sheet closed", pay::isFinishing);
    }

    private void assertUnpaidEvent() throws Exception {
        assertEquals(1, events.got.size());
        assertEquals("skip_to_wire_order", events.got.get(0).getAction());
        // The event carries site id -1 and tab index 4.
        assertEquals(-1, events.got.get(0).getSiteId());
        assertEquals(4, events.got.get(0).getTabIndex());
        // Status is read from the backend and must still be 0 after the failed payment.
        assertEquals(0, OrderTestSupport.orders(userId).get(0).get("status").getAsInt());
    }
}
