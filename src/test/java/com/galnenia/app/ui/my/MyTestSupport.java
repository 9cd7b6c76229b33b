/*
 * Shared helpers for the my-centre tests. showMyFragment shows the tab on its own in a bare host
 * instead of the full main screen. logOut resets the same three values that the settings tests
 * check after a real logout.
 */
package com.galnenia.app.ui.my;

import static com.galnenia.app.Screens.idle;

import android.support.v4.app.FragmentActivity;

import com.galnenia.app.app.AppApplication;
import com.galnenia.app.util.SpUtil;

import org.robolectric.Robolectric;

/** The my-centre tab in a bare host, and logging out as the app does. */
final class MyTestSupport {

    private MyTestSupport() {
    }

    /** A bare support activity to host the my-centre tab (MainActivity's tab 4). */
    public static class Host extends FragmentActivity {
    }

    /**
     * commitNow attaches the fragment synchronously, so its view exists on return; idle then lets
     * any work it queued run.
     */
    static MyFragment showMyFragment() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MyFragment fragment = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /**
     * Clears the ready flag and both stored identifiers, leaving the fragment with nothing to show
     * but the login prompt.
     */
    static void logOut() {
        AppApplication.instance.setReady(false);
        SpUtil.put("phone", "");
        SpUtil.put("userid", "");
    }
}
