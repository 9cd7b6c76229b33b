package com.galnenia.app;

import com.galnenia.server.BackendServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Starts the backend stand-in once per JVM on 127.0.0.1 and points the app at it (galnenia.baseUrl).
 * Call {@link #start()} from a test's static initializer or @BeforeClass, before the app reads AppConfig.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static synchronized String start() {
        String url = System.getProperty("galnenia.baseUrl");
        if (url == null) {
            try {
                url = new BackendServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("galnenia.baseUrl", url);
        }
        // The application may have read AppConfig before this ran (AppApplication.onCreate does).
        com.galnenia.app.config.AppConfig.baseUrl = url;
        return url;
    }

    /** Calls the stand-in directly (an admin step or a check), e.g. get("admin/lastSms?phone=1"). */
    public static String get(String pathAndQuery) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(start() + pathAndQuery).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
             Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
