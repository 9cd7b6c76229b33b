package com.galnenia.app.ui.my;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galnenia.app.TestBackend;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.util.SpUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Waiting on the main looper, and a buyer logged in as the app keeps it (ready flag, phone, userid). */
final class MyTestSupport {

    private MyTestSupport() {
    }

    /** A bare support activity to host the my-centre tab (MainActivity's tab 4). */
    public static class Host extends FragmentActivity {
    }

    static MyFragment showMyFragment() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MyFragment fragment = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Clicks and lets the main looper run, as a user's taps are apart in time (clicks are debounced). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (HTTP answers arrive there) until the condition holds, for up to 10 s. */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Registers a new buyer through the stand-in and stores the login the way the login screen does. */
    static String logIn() throws Exception {
        String phone = String.format("137%08d", System.nanoTime() % 100000000);
        TestBackend.get("v1/login/sendRegisterSMS?tel=" + phone + "&orgins=1");
        String code = json(TestBackend.get("admin/lastSms?phone=" + phone)).get("data").getAsString();
        TestBackend.get("v1/login/userRegister?tel=" + phone + "&smscode=" + code + "&password=abc123&orgins=1");
        JsonObject user = json(TestBackend.get("v1/login/loginwithPassword?tel=" + phone + "&password=abc123&orgins=1"))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        AppApplication.instance.setReady(true);
        SpUtil.put("phone", phone);
        SpUtil.put("userid", user.get("id").getAsString());
        return user.get("id").getAsString();
    }

    static void logOut() {
        AppApplication.instance.setReady(false);
        SpUtil.put("phone", "");
        SpUtil.put("userid", "");
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
