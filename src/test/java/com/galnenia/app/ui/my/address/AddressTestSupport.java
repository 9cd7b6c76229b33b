package com.galnenia.app.ui.my.address;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.navigation.UserLoginHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** A fresh logged-in user, waiting for the stand-in's answers, and finding rows by their text. */
public final class AddressTestSupport {

    private static final AtomicInteger SEQ = new AtomicInteger();

    private AddressTestSupport() {
    }

    /** Registers a new buyer through the stand-in and stores it as the logged-in user; answers its id. */
    public static String loggedInNewUser() throws Exception {
        String phone = String.format("137%04d%04d", System.nanoTime() / 1000000 % 10000, SEQ.incrementAndGet() % 10000);
        TestBackend.get("v1/login/sendRegisterSMS?tel=" + phone);
        String code = json("admin/lastSms?phone=" + phone).get("data").getAsString();
        String id = json("v1/login/userRegister?tel=" + phone + "&password=123456&smscode=" + code)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        UserLoginHelper.saveUserInfo(phone, "123456", phone, "123456", "", id, "0");
        return id;
    }

    /** Calls the stand-in with the given name/value pairs, URL-encoded. */
    public static JsonObject call(String path, String... namesAndValues) throws Exception {
        StringBuilder query = new StringBuilder(path).append('?');
        for (int i = 0; i < namesAndValues.length; i += 2) {
            query.append(namesAndValues[i]).append('=').append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8")).append('&');
        }
        return json(query.toString());
    }

    public static JsonObject json(String pathAndQuery) throws Exception {
        return JsonParser.parseString(TestBackend.get(pathAndQuery)).getAsJsonObject();
    }

    /** Runs the main looper (HTTP answers arrive there) until the condition holds, for up to 10 s. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the shown list (R.id.irc) of the activity holds; empty while no list is shown. */
    public static List<String> rows(Activity activity) {
        View list = activity.findViewById(R.id.irc);
        return list == null ? new ArrayList<String>() : texts(list);
    }

    /** The texts of the shown TextViews under view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The shown TextView under root with exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view with id in the list row that shows text. */
    public static void clickInRow(View root, String text, int id) {
        View row = find(root, text);
        assertNotNull("no row shows " + text, row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        idle();
    }
}
