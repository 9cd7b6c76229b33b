/*
 * Gives tests one shared BackendServer and the calls they need around it. start() launches the
 * server once and returns its base URL. get, json and post call it over HttpURLConnection, and ok
 * checks an answer's code. loggedInNewUser chains these calls to register a fresh number and store
 * the user in the app. waitUntil pumps the main looper while a condition is awaited.
 */
package com.galnenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galnenia.app.app.AppApplication;
import com.galnenia.app.config.AppConfig;
import com.galnenia.app.ui.navigation.UserLoginHelper;
import com.galnenia.server.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once per JVM on 127.0.0.1 and points the app at it (galnenia.baseUrl), and holds what
 * the tests share. Call {@link #start()} from a test's static initializer.
 */
public final class TestBackend {

    /**
     * Mixed into newPhone so numbers made within the same millisecond still differ.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    private TestBackend() {
    }

    /**
     * Starts the stand-in on a free port once per JVM and points the setting at it. The app may have read
     * AppConfig before a test's static initializer runs, so AppConfig.baseUrl is set as well.
     */
    public static synchronized String start() {
        // A system property is shared by every class loader in the JVM, unlike a static field, so
        // later calls reuse the server already running.
        String url = System.getProperty("galnenia.baseUrl");
        if (url == null) {
            try {
                // Port 0 lets the system pick a free port. Paths are appended to the returned URL
                // without a leading slash, so it has to end in one.
                url = new BackendServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("galnenia.baseUrl", url);
        }
        AppConfig.baseUrl = url;
        return url;
    }

    /** Calls the stand-in directly (an admin step or a check), e.g. get("admin/lastSms?phone=1"). */
    public static String get(String pathAndQuery) throws IOException {
        // Going through start() lets a direct call work even before any test initializer has
        // started the server.
        HttpURLConnection c = (HttpURLConnection) new URL(start() + pathAndQuery).openConnection();
        return read(c);
    }

    public static JsonObject json(String pathAndQuery) throws IOException {
        return JsonParser.parseString(get(pathAndQuery)).getAsJsonObject();
    }

    /** POSTs a JSON body to the stand-in. */
    public static JsonObject post(String pathAndQuery, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(start() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(read(c)).getAsJsonObject();
    }

    /** The answer, after checking that the stand-in took the call (code 0). */
    public static JsonObject ok(JsonObject answer) {
        // The whole answer is the failure message, so a failed call shows what came back.
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer;
    }

    public static String enc(String text) throws IOException {
        return URLEncoder.encode(text, "UTF-8");
    }

    private static String read(HttpURLConnection c) throws IOException {
        // For codes of 400 and above the body is in the error stream, which lets tests read an
        // error answer such as a 404 body. The \A delimiter makes the whole stream a single token,
        // and an empty body gives "".
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
             Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** A new phone number for this run. */
    public static String newPhone() {
        // Eleven digits: 137, then nanoTime in milliseconds modulo 10000, then the counter modulo
        // 10000, each zero-padded; for example, 1234 and the fifth call give 13712340005.
        return String.format("137%04d%04d", System.nanoTime() / 1000000 % 10000, SEQ.incrementAndGet() % 10000);
    }

    /** The last SMS code the stand-in sent to phone. */
    public static String lastSms(String phone) throws IOException {
        return json("admin/lastSms?phone=" + phone).get("data").getAsString();
    }

    /** Registers a new buyer through the stand-in and stores it as the logged-in user; answers its id. */
    public static String loggedInNewUser() throws IOException {
        String phone = newPhone();
        get("v1/login/sendRegisterSMS?tel=" + phone);
        // The register call needs the code that the send call just produced, read back through the
        // admin endpoint; the new id comes from the first element of the data array.
        String id = json("v1/login/userRegister?tel=" + phone + "&password=123456&smscode=" + lastSms(phone))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // Stored locally with the password used to register, so the app sees a logged-in user
        // without its login screen.
        UserLoginHelper.saveUserInfo(phone, "123456", phone, "123456", "", id, "0");
        return id;
    }

    /** A new buyer logged in as the login screen leaves it: stored, and the app's ready flag set; answers its id. */
    public static String loggedInNewBuyer() throws IOException {
        String id = loggedInNewUser();
        AppApplication.instance.setReady(true);
        return id;
    }

    /** Runs the main looper until the condition holds (the app's HTTP answers come in meanwhile), for 10 s at most. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idling plus a 20 ms sleep, about 10 s; the condition is checked
        // once more afterwards, so the assertion fails only if it still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
