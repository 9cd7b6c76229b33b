/*
 * Shared helpers for the cart and product tests: they seed and read a user's cart through
 * TestBackend, read back the order-screen intent an activity started, and click views that drop
 * repeat taps. orderedItems consumes the next started activity, so call it only once for each
 * order screen.
 */
package com.galnenia.app.ui.cart;

import static com.galnenia.app.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.bean.CartListBean;
import com.galnenia.app.ui.order.GoodsOrderActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Carts on the stand-in, the rows handed to the order screen and guarded taps, for the cart and product tests. */
final class CartTestSupport {

    private CartTestSupport() {
    }

    /** Adds num of one width (item id) of a product to the user's cart, as the spec sheet does. */
    static void addToCart(String userId, String productId, String itemId, int num) throws Exception {
        // The body is a one-element JSON array, so each call adds a single item id with its
        // quantity.
        TestBackend.ok(TestBackend.post("v1/cart/addMultToCarts?userId=" + userId + "&productId=" + productId,
                "[{\"num\":" + num + ",\"itemId\":\"" + itemId + "\"}]"));
    }

    /** The user's cart rows on the stand-in. */
    static JsonArray cart(String userId) throws Exception {
        return TestBackend.json("v1/cart/getShopCartList?userId=" + userId).getAsJsonArray("data");
    }

    /** The rows the activity handed to the order screen it started (from_where 0 from the cart, 1 buy now). */
    static List<CartListBean.DataBean> orderedItems(Activity activity, int fromWhere) {
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsOrderActivity.class.getName(), order.getComponent().getClassName());
        // With -1 as the default, a missing extra fails this check instead of reading as 0.
        assertEquals(fromWhere, order.getIntExtra("from_where", -1));
        // The json extra is parsed back into the bean list the cart uses, so tests compare item
        // ids and quantities directly.
        return new Gson().fromJson(order.getStringExtra("json"), new TypeToken<List<CartListBean.DataBean>>() { }.getType());
    }

    /** Clicks a view guarded by DoubleClickGuard, which ignores a tap within 1 s (wall clock) of the last one. */
    static void guardedClick(View view) throws InterruptedException {
        // A real sleep is needed because the guard compares wall-clock time, and idling the main
        // looper does not move that clock.
        Thread.sleep(1100);
        click(view);
    }
}
