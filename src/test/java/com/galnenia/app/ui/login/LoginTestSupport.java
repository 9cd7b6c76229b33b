package com.galnenia.app.ui.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galnenia.app.TestBackend;
import com.google.gson.JsonParser;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Typing, clicking and waiting on the login screens, and users made through the backend stand-in. */
final class LoginTestSupport {

    private static final AtomicInteger SEQ = new AtomicInteger();

    private LoginTestSupport() {
    }

    /** A phone number no other test has used in this JVM. */
    static String newPhone() {
        return String.format("139%04d%04d", System.nanoTime() / 1000000 % 10000, SEQ.incrementAndGet() % 10000);
    }

    /** Registers phone with password, and its IM account, through the stand-in (as another device would). */
    static String registered(String phone, String password) throws Exception {
        TestBackend.get("admin/im/register?username=" + phone + "&password=123456");
        TestBackend.get("v1/login/sendRegisterSMS?tel=" + phone + "&orgins=1");
        TestBackend.get("v1/login/userRegister?tel=" + phone + "&smscode=" + lastSms(phone) + "&password=" + password + "&orgins=1");
        return phone;
    }

    static String lastSms(String phone) throws Exception {
        return JsonParser.parseString(TestBackend.get("admin/lastSms?phone=" + phone)).getAsJsonObject().get("data").getAsString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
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

    /** Waits for the activity to start another one and answers the class it names. */
    static String waitForStarted(Activity activity) throws InterruptedException {
        waitUntil("an activity started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
