/*
 * Covers SplashActivity's start paths. start() can grant the two permissions the splash asks for,
 * then builds the activity and idles the main looper so that posted work has run. On a first run a
 * privacy dialog appears. Agreeing starts MainActivity and stores ISFIRST_SHOW_SECURITY as false,
 * while declining finishes the splash and leaves the flag true. With the flag already false,
 * stored supplier credentials lead to InquirySuppOrderTabActivity, and denied permissions raise an
 * alert whose negative button finishes the splash.
 */
package com.galnenia.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.ui.enquiry.tab.InquirySuppOrderTabActivity;
import com.galnenia.app.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static {
        TestBackend.start();
    }

    /**
     * The order matters: the denied-permission test passes its results in this same order.
     */
    private static final String[] ASKED = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private SplashActivity start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs whatever the activity posted during setup, so its dialog or next activity is
        // already present when start returns.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void firstRunAgreeEntersAndIsKept() {
        SplashActivity splash = start(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = (TextView) dialog.findViewById(R.id.content3_security);
        assertTrue(content.getText().toString().contains("《隐私政策》"));

        dialog.findViewById(R.id.submit_security).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The flag is read with a default of true, so a false result proves that it was written.
        assertFalse((Boolean) SpUtil.get("ISFIRST_SHOW_SECURITY", true));

        // the choice is kept: a later start enters without the dialog, and only once when it resumes again
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().pause().resume().get();
        // The second splash shares the stored settings, so it skips the dialog. The null that
        // follows shows that pausing and resuming did not start MainActivity a second time.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void firstRunDisagreeLeaves() {
        SplashActivity splash = start(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_security).performClick();
        assertTrue(splash.isFinishing());
        // Here the default is false, so true means the flag was stored as true, not merely left
        // absent.
        assertTrue((Boolean) SpUtil.get("ISFIRST_SHOW_SECURITY", false));
    }

    @Test
    public void storedSupplierLogsInAgainToTheSupplierTabs() {
        // These keys are preset the way an earlier supplier login leaves them, and the false flag
        // skips the privacy dialog.
        SpUtil.put("ISFIRST_SHOW_SECURITY", false);
        SpUtil.put("phone", "13800000001");
        SpUtil.put("password", "123456");
        SpUtil.put("jpush_username", "13800000001");
        SpUtil.put("jpush_password", "123456");
        SpUtil.put("quoteUser", "1");
        SplashActivity splash = start(true);
        assertEquals(InquirySuppOrderTabActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionShowsItsDialog() {
        SpUtil.put("ISFIRST_SHOW_SECURITY", false);
        SplashActivity splash = start(false);
        // The request fragment is found by its tag and given a denied result for both permissions
        // directly, in ASKED order.
        Fragment request = splash.getFragmentManager().findFragmentByTag("b.k.a.f_2.request");
        request.onRequestPermissionsResult(0x4b41, ASKED,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The looper must run after the click before the splash reports that it is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
