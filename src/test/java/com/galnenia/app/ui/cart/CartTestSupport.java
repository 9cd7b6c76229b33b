package com.galnenia.app.ui.cart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnenia.app.TestBackend;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.util.SpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Users, carts and screen helpers for the cart and product tests. */
final class CartTestSupport {

    private static final AtomicInteger SEQ = new AtomicInteger();

    private CartTestSupport() {
    }

    /** Registers a new buyer through the stand-in and logs the app in as that user; answers the user id. */
    static String loggedInNewUser() throws Exception {
        String phone = String.format("137%04d%04d", System.nanoTime() / 1000000 % 10000, SEQ.incrementAndGet() % 10000);
        TestBackend.get("v1/login/sendRegisterSMS?tel=" + phone + "&orgins=1");
        String code = json(TestBackend.get("admin/lastSms?phone=" + phone)).get("data").getAsString();
        JsonObject user = json(TestBackend.get("v1/login/userRegister?tel=" + phone + "&smscode=" + code
                + "&password=pass123&orgins=1")).getAsJsonArray("data").get(0).getAsJsonObject();
        String userId = user.get("id").getAsString();
        SpUtil.put("userid", userId);
        AppApplication.instance.setReady(true);
        return userId;
    }

    /** Adds num of one width (item id) of a product to the user's cart, as the spec sheet does. */
    static void addToCart(String userId, String productId, String itemId, int num) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.start() + "v1/cart/addMultToCarts?userId="
                + userId + "&productId=" + productId).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("[{\"num\":" + num + ",\"itemId\":\"" + itemId + "\"}]").getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(json(s.next()).get("code").getAsInt() == 0);
        }
    }

    /** The user's cart rows on the stand-in. */
    static JsonArray cart(String userId) throws Exception {
        return json(TestBackend.get("v1/cart/getShopCartList?userId=" + userId)).getAsJsonArray("data");
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Every view with this id under root, in layout order (the rows of a list). */
    static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view guarded by DoubleClickGuard, which ignores a tap within 1 s (wall clock) of the last one. */
    static void guardedClick(View view) throws InterruptedException {
        Thread.sleep(1100);
        click(view);
    }

    /** Runs the main looper (HTTP answers arrive there) until the condition holds, for up to 10 s. */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
