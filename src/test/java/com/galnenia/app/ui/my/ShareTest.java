/*
 * Tests the share panel opened from the my-centre fragment. share() clears recorded toasts, opens
 * the panel and checks that all six platform labels are present. It then taps one platform and
 * waits for the toast that reports the outcome. Clearing the toasts first means the wait can only
 * match a toast from this attempt.
 */
package com.galnenia.app.ui.my;

import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.find;
import static com.galnenia.app.ui.my.MyTestSupport.showMyFragment;
import static com.galnenia.app.TestBackend.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.galnenia.app.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Share the app: the panel lists the platforms; each answers through its stand-in with the app's toast. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    static {
        TestBackend.start();
    }

    private static void share(MyFragment fragment, String platform, String toast) throws InterruptedException {
        ShadowToast.reset();
        click(fragment.getView().findViewById(com.galnenia.app.R.id.ll_share));
        // The panel is a PopupWindow, so it is fetched from the application shadow and not from
        // the fragment's views.
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        for (String name : new String[]{"微信", "朋友圈", "微信收藏", "新浪微博", "QQ", "QQ空间"}) {
            assertNotNull(name, find(panel.getContentView(), name));
        }
        // The label's parent view is clicked, not the label itself.
        click((View) find(panel.getContentView(), platform).getParent());
        // Picking a platform closes the panel before any result arrives.
        assertFalse(panel.isShowing());
        // The outcome is reported later, so the wait polls until the latest toast equals the
        // expected text.
        waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void platformsAnswerThroughTheirStandIns() throws Exception {
        TestBackend.loggedInNewBuyer();
        MyFragment fragment = showMyFragment();
        share(fragment, "微信", "请先安装微信");
        // The QQ failure toast appends the reported error text and number after the app's own
        // prefix.
        share(fragment, "QQ", "分享失败:QQ client is not installed---40009");
    }
}
