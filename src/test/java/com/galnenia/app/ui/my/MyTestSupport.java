package com.galnenia.app.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galnenia.app.TestBackend;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.util.SpUtil;

import org.robolectric.Robolectric;

/** The my-centre tab in a bare host, debounced clicks, and a buyer logged in or out as the app keeps it. */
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

    /** A new buyer, logged in: its phone and id stored and the app's ready flag set, as the login screen does. */
    static String logIn() throws Exception {
        String userId = TestBackend.loggedInNewUser();
        AppApplication.instance.setReady(true);
        return userId;
    }

    static void logOut() {
        AppApplication.instance.setReady(false);
        SpUtil.put("phone", "");
        SpUtil.put("userid", "");
    }
}
