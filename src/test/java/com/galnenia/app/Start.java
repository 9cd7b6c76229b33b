/*
 * Runs the app end to end inside one Robolectric test. The static initializer starts the local
 * BackendServer before the test method runs. start() then mounts storage and grants permissions,
 * launches the launcher activity and answers the privacy dialog. Next it launches, in turn, each
 * activity the current one started, and finally prints and draws the screen it reached. launch and
 * settle run the main looper against wall-clock time, so answers produced on other threads get
 * delivered.
 */
package com.galnenia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host (not a test; surefire's default run leaves it out):
 * mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 * It starts the backend stand-in, mounts external storage and grants the asked permissions as a device does,
 * launches the manifest's launcher activity, agrees to the first-run privacy dialog as a user would, follows
 * the screens the splash opens, then prints the screen it reached and writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    static {
        System.out.println("backend stand-in at " + TestBackend.start());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // GET_PERMISSIONS fills requestedPermissions with the manifest's permission list, which is
        // then granted all at once.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        // The dialog is taken as the latest one Robolectric recorded; clicking its submit_security
        // view is the agreement.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("privacy dialog shown: agree");
            ShadowDialog.getLatestDialog().findViewById(R.id.submit_security).performClick();
        }
        // Only the most recently launched activity is asked each time, so this follows a chain one
        // activity per step until one starts nothing.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = launch(next);
        }
        // A longer wait after the chain, for the last screen's requests to answer.
        settle(3000);

        System.out.println("screen reached: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, set by the 360×640 dp xhdpi qualifiers;
        // a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("start " + intent.getComponent().getClassName());
        // The intent's class name is loaded and checked to be an Activity; setup() drives it
        // through create, start and resume.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1000);
        return activity;
    }

    /** Runs the main looper while the app's HTTP answers come in. */
    private static void settle(long millis) {
        // Wall-clock time bounds the loop because answers come from real threads; each pass runs
        // what is due on the looper, then sleeps 50 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE or has no part on screen is skipped together with all its
        // children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
