/*
 * Drives the order screen under Robolectric against the test backend through its two entry paths,
 * chosen by the from_where extra: 0 carries cart rows as JSON, and 1 carries a hand-built buy-now
 * line. Each test makes a fresh logged-in user and seeds an address, an invoice or cart rows on
 * the backend. It then opens the screen with an Intent, taps through the pickers and submits.
 * Results are read back through OrderTestSupport.orders and the EventMessages caught by the Events
 * collector. The last test posts to the cart-to-order endpoint directly, with no screen at all.
 */
package com.galnenia.app.ui.order;

import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.text;
import static com.galnenia.app.TestBackend.json;
import static com.galnenia.app.TestBackend.loggedInNewUser;
import static com.galnenia.app.TestBackend.waitUntil;
import static com.galnenia.app.ui.my.address.AddressTestSupport.clickInRow;
import static com.galnenia.app.ui.my.address.AddressTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.bean.CartListBean;
import com.galnenia.app.ui.my.address.AddressTestSupport;
import com.galnenia.app.ui.my.address.ReceiveAddressActivity;
import com.galnenia.app.ui.my.invoice.InvoiceActivity;
import com.galnenia.app.ui.pay.PayActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** The order screen places orders from the cart and from buy-now. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderActivityTest {

    static {
        // The backend must be running before any activity is built or endpoint called; the static
        // block starts it once, when the class loads, ahead of every @Before.
        TestBackend.start();
    }

    /**
     * A new collector for each test instance, so got holds only the current test's events.
     */
    private final OrderTestSupport.Events events = new OrderTestSupport.Events();

    @Before
    public void listen() {
        // Registering before the screen is built is what lets the collector see the event posted
        // when the order is placed; stop unregisters it so it hears nothing from later tests.
        EventBus.getDefault().register(events);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void checkoutFromCartWithAddressInvoiceAndRemark() throws Exception {
        String userId = loggedInNewUser();
        OrderTestSupport.addAddress(userId);
        AddressTestSupport.call("v1/invoice/addInvoice", "userId", userId, "invoiceType", "1", "isPersonal", "1", "invoiceTitle", "王五");
        // Three specs of product 1001 go into the cart with quantities 3, 2 and 1; only the first
        // two rows are ticked below, so the third must still be in the cart after checkout.
        TestBackend.post("v1/cart/addMultToCarts?userId=" + userId + "&productId=1001",
                "[{\"num\":3,\"itemId\":\"1001-31-22\"},{\"num\":2,\"itemId\":\"1001-31-23\"},{\"num\":1,\"itemId\":\"1001-32-22\"}]");
        // Rows 0 and 1 are assumed to be the 3- and 2-piece specs, which holds only if the cart
        // list answers rows in the order they were added; the check that 1001-32-22 is left
        // depends on it.
        JsonArray cart = json("v1/cart/getShopCartList?userId=" + userId).getAsJsonArray("data");
        JsonArray ticked = new JsonArray();
        ticked.add(cart.get(0));
        ticked.add(cart.get(1));
        // The ticked rows are passed as the backend's raw JSON, and from_where 0 selects the cart
        // path.
        Intent fromCart = new Intent().putExtra("json", ticked.toString()).putExtra("from_where", 0);
        GoodsOrderActivity order = Robolectric.buildActivity(GoodsOrderActivity.class, fromCart).setup().get();
        // Read right after setup and before any picking, so price and shipping text come from the
        // passed rows alone.
        assertEquals("¥8.25", text(order, R.id.tv_total_price));
        assertEquals("包邮", text(order, R.id.tv_total_send_price));

        // pick runs the real address picker and hands its result back; the address line must then
        // end with the stored street details.
        pick(order, R.id.ll_address, ReceiveAddressActivity.class, "王五");
        assertTrue(text(order, R.id.tv_address), text(order, R.id.tv_address).endsWith("漕溪北路2号"));
        pick(order, R.id.tv_invoice, InvoiceActivity.class, "王五");
        assertEquals("普通发票（个人）", text(order, R.id.tv_invoice));
        ((TextView) order.findViewById(R.id.et_order_content)).setText("请尽快发货");
        // Placing the order is asynchronous, so the test waits for the screen to finish rather
        // than checking the backend right after the click.
        order.findViewById(R.id.tv_commit_order_bottom).performClick();
        waitUntil("the order placed", order::isFinishing);

        // The fresh user has no other orders, so the first record is the one just placed.
        JsonObject placed = OrderTestSupport.orders(userId).get(0);
        assertEquals(8.25, placed.get("price").getAsDouble(), 0.001);
        assertEquals(0, placed.get("status").getAsInt());
        assertEquals("请尽快发货", placed.get("remarks").getAsString());
        assertEquals("王五", placed.getAsJsonObject("address").get("receivername").getAsString());
        assertEquals("王五", placed.getAsJsonObject("invoice").get("invoicetitle").getAsString());
        // Two items, one for each ticked row; the unticked row must not be ordered.
        assertEquals(2, placed.getAsJsonArray("items").size());
        JsonArray left = json("v1/cart/getShopCartList?userId=" + userId).getAsJsonArray("data");
        assertEquals(1, left.size());
        assertEquals("1001-32-22", left.get(0).getAsJsonObject().get("productitemid").getAsString());
        // A cart checkout posts exactly one EventMessage, with action skip_to_wire_order and tab
        // index 4.
        assertEquals(1, events.got.size());
        assertEquals("skip_to_wire_order", events.got.get(0).getAction());
        assertEquals(4, events.got.get(0).getTabIndex());
    }

    @Test
    public void buyNowNeedsAnAddressThenOpensThePaySheet() throws Exception {
        String userId = loggedInNewUser();
        JsonObject address = OrderTestSupport.addAddress(userId);
        // The line is built by hand: 4 pieces at 4.9 each, so the bottom price reads ¥19.6 (4 ×
        // 4.9) and the pay intent later carries 19.6.
        CartListBean.DataBean line = new CartListBean.DataBean();
        line.setId("1001");
        line.setProductitemid("1001-33-25");
        line.setProducttitle("BV 单芯硬线");
        line.setColorname("蓝色");
        line.setLengthname("6平方");
        line.setItemnum(4);
        line.setItemprice(4.9);
        line.setChecked(true);
        Intent buyNow = new Intent().putExtra("json", new Gson().toJson(Collections.singletonList(line))).putExtra("from_where", 1);
        GoodsOrderActivity order = Robolectric.buildActivity(GoodsOrderActivity.class, buyNow).setup().get();
        assertEquals("¥19.6", text(order, R.id.tv_price_bottom));

        // Submitting with no address must only toast; the backend is checked to hold no order.
        click(order, R.id.tv_commit_order_bottom);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(OrderTestSupport.orders(userId).isEmpty());

        click(order, R.id.ll_address);
        // Instead of running the picker as pick does, the stored address record is handed back as
        // the picker's JSON result.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("json", address.toString()));
        ((TextView) order.findViewById(R.id.et_order_content)).setText("整卷发");
        order.findViewById(R.id.tv_commit_order_bottom).performClick();
        // peek leaves the started intent queued, so the get below still finds it.
        waitUntil("the pay sheet", () -> shadowOf(order).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult pay = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(3, pay.requestCode);
        List<JsonObject> orders = OrderTestSupport.orders(userId);
        assertEquals(1, orders.size());
        assertEquals(orders.get(0).get("id").getAsString(), pay.intent.getStringExtra("orderId"));
        assertEquals(19.6, pay.intent.getDoubleExtra("orderPrice", 0), 0.001);
        assertEquals("整卷发", orders.get(0).get("remarks").getAsString());
        assertEquals(4, orders.get(0).getAsJsonArray("items").get(0).getAsJsonObject().get("itemNum").getAsInt());
        // No invoice was picked, so the stored invoice field may be either absent or JSON null;
        // both pass.
        assertTrue(orders.get(0).get("invoice") == null || orders.get(0).get("invoice").isJsonNull());
    }

    @Test
    public void aCartRowOrderedTwiceIsRefused() throws Exception {
        String userId = loggedInNewUser();
        String addressId = OrderTestSupport.addAddress(userId).get("id").getAsString();
        TestBackend.post("v1/cart/addMultToCarts?userId=" + userId + "&productId=1001", "[{\"num\":1,\"itemId\":\"1001-31-22\"}]");
        String rowId = json("v1/cart/getShopCartList?userId=" + userId).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // The same query and body are posted twice, naming the same shopCartId.
        String query = "v1/order/cartToOrder?orgins=1&userId=" + userId + "&addressId=" + addressId;
        String body = "[{\"num\":1,\"shopCartId\":\"" + rowId + "\",\"itemId\":\"1001-31-22\"}]";
        // The first post must answer code 0 and the second any nonzero code, and only one order
        // may exist afterwards, so a cart row already turned into an order is refused.
        assertEquals(0, TestBackend.post(query, body).get("code").getAsInt());
        JsonObject again = TestBackend.post(query, body);
        assertFalse(again.get("code").getAsInt() == 0);
        assertEquals(1, OrderTestSupport.orders(userId).size());
    }

    /** Taps the row, takes the started picker screen, taps the entry showing text there and hands its result back. */
    private static void pick(GoodsOrderActivity order, int row, Class<? extends Activity> picker, String text) throws Exception {
        click(order, row);
        // get removes the intent from the queue, so each pick takes exactly the picker its own tap
        // started.
        ShadowActivity.IntentForResult started = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        // The picker is built with the very intent the order screen sent, so it sees the same
        // extras.
        Activity picking = Robolectric.buildActivity(picker, started.intent).setup().get();
        // The picker's entries load asynchronously, so the tap waits until the wanted text is
        // listed.
        waitUntil("the entries", () -> rows(picking).contains(text));
        clickInRow(picking.getWindow().getDecorView(), text, R.id.ll_item);
        // Tapping an entry must finish the picker; its result code and intent are then delivered
        // to the order screen's onActivityResult.
        assertTrue(picking.isFinishing());
        shadowOf(order).receiveResult(started.intent, shadowOf(picking).getResultCode(), shadowOf(picking).getResultIntent());
    }
}
