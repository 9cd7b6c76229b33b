package com.galnenia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnenia.app.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Driving the screens in the tests: taps and typing, and reading the texts and views of a view tree. */
public final class Screens {

    private Screens() {
    }

    /** Runs what is due on the main looper (HTTP answers arrive there). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the device's network away, as the app's network check sees it. */
    public static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Taps the view and lets the main looper run, as a user's taps are apart in time (clicks are debounced). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** One touch event at (50, y) on the view: a finger's down, move or up. */
    public static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, y, 0));
        idle();
    }

    /** A finger put down at fromY, moved in two steps to toY and lifted there. */
    public static void pull(View view, float fromY, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromY);
        touch(view, MotionEvent.ACTION_MOVE, (fromY + toY) / 2);
        touch(view, MotionEvent.ACTION_MOVE, toY);
        touch(view, MotionEvent.ACTION_UP, toY);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews under view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The shown TextView under root with exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every view with this id under root, in layout order (the rows of a list). */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** The number of items of the list's adapter; 0 while it has none. */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The tab fragment of that class on the main screen. */
    public static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}
