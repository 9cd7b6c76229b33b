/*
 * Sends requests through HttpUtil, with TestBackend started in the static block, and records which
 * HttpCallback methods run, in what order and on which thread. One test expects the start, error,
 * finish sequence for an unknown path; the other expects a lone onNoNetwork once the connection is
 * taken away.
 */
package com.galnenia.app.net;

import static com.galnenia.app.Screens.offline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galnenia.app.TestBackend;
import com.galnenia.app.config.AppConfig;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The HTTP layer: a request through HttpUtil reaches the backend stand-in and calls back on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    static {
        TestBackend.start();
    }

    /** Records each event and whether it came on the main thread. */
    static final class Recorder implements HttpCallback {
        /**
         * Synchronized because callbacks may run on another thread while the test thread reads the
         * list.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<>());
        /**
         * Sticky: once any event arrives off the main looper it stays true; volatile so the test
         * thread sees the write.
         */
        volatile boolean offMain;
        volatile Response<String> response;

        private void add(String event) {
            offMain |= Looper.myLooper() != Looper.getMainLooper();
            events.add(event);
        }

        @Override
        public void onStart(Request<String, ? extends Request> request) {
            add("start");
        }

        @Override
        public void onSuccess(Response<String> r, int index) {
            response = r;
            add("success" + index);
        }

        @Override
        public void onError(Response<String> r) {
            response = r;
            add("error");
        }

        @Override
        public void onFinish() {
            add("finish");
        }

        @Override
        public void onNoNetwork() {
            add("noNetwork");
        }
    }

    @Test
    public void getReachesBackendAndAnswersOnMainThread() throws Exception {
        Recorder r = new Recorder();
        HttpUtil.get(0, AppConfig.baseUrl + "v1/no/such/endpoint", Collections.singletonMap("userId", "7"), this, r);
        // Waits until finish is recorded, since the answer arrives asynchronously.
        TestBackend.waitUntil("finish", () -> r.events.contains("finish"));

        assertEquals("[start, error, finish]", r.events.toString());
        assertTrue("callbacks off the main thread", !r.offMain);
        assertTrue(r.response.message(), r.response.message().length() > 0);
        // An unknown path must still produce a body, carrying code 404, handed to onError.
        assertTrue(r.response.body(), r.response.body().contains("\"code\":404"));
    }

    @Test
    public void offlineCallsOnlyOnNoNetwork() {
        offline();
        Recorder r = new Recorder();
        HttpUtil.post(0, AppConfig.baseUrl + "v1/no/such/endpoint", Collections.emptyMap(), this, r);
        // Idling runs anything posted to the main looper, so the assertion also shows that no
        // start or finish followed.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[noNetwork]", r.events.toString());
    }
}
