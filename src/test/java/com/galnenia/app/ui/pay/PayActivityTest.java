package com.galnenia.app.ui.pay;

import static com.galnenia.app.ui.my.address.AddressTestSupport.idle;
import static com.galnenia.app.ui.my.address.AddressTestSupport.loggedInNewUser;
import static com.galnenia.app.ui.my.address.AddressTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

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

/** J16: paying an order by Alipay or WeChat; both pay services are stand-ins that leave it unpaid. */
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
        EventBus.getDefault().register(events);
        userId = loggedInNewUser();
        String addressId = OrderTestSupport.addAddress(userId).get("id").getAsString();
        orderId = OrderTestSupport.buyNow(userId, addressId, "1001-31-23", 5)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void alipayEndsUnpaid() throws Exception {
        PayActivity pay = open();
        choose(pay, R.id.tv1_user_setting);
        assertEquals("支付宝", ((TextView) pay.findViewById(R.id.tv_choose_type)).getText().toString());
        pay.findViewById(R.id.tv_sure).performClick();
        waitUntil("the pay sheet closed", pay::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("支付宝支付失败"));
        assertUnpaidEvent();
    }

    @Test
    public void wechatEndsUnpaid() throws Exception {
        PayActivity pay = open();
        choose(pay, R.id.tv2_user_setting);
        assertEquals("微信", ((TextView) pay.findViewById(R.id.tv_choose_type)).getText().toString());
        pay.findViewById(R.id.tv_sure).performClick();
        waitUntil("the pay sheet closed", pay::isFinishing);
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());
        assertUnpaidEvent();
    }

    @Test
    public void noPayTypeNoRequest() throws Exception {
        PayActivity pay = open();
        pay.findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    private PayActivity open() {
        Intent intent = new Intent().putExtra("orderId", orderId).putExtra("orderPrice", 10.5);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertEquals("¥10.5", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        return pay;
    }

    /** Opens the pay-type sheet and taps one of its two choices. */
    private static void choose(PayActivity pay, int option) {
        pay.findViewById(R.id.tv_choose_type).performClick();
        idle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        sheet.getContentView().findViewById(option).performClick();
        idle();
        assertFalse(sheet.isShowing());
    }

    private void assertUnpaidEvent() throws Exception {
        assertEquals(1, events.got.size());
        assertEquals("skip_to_wire_order", events.got.get(0).getAction());
        assertEquals(-1, events.got.get(0).getSiteId());
        assertEquals(4, events.got.get(0).getTabIndex());
        assertEquals(0, OrderTestSupport.orders(userId).get(0).get("status").getAsInt());
    }
}
