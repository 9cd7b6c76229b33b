/*
 * Robolectric check of the public account page. The copy row should put the account string on the
 * clipboard and show a toast. The image should reveal a hidden pager at full scale, and a tap on
 * the pager's first page should hide the pager again. Each click is followed by animate(), so
 * delayed and animated work settles before the asserts.
 */
package com.galnenia.app.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galnenia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The public account page: copy the account, zoom the image in and tap it to zoom back. */
@RunWith(RobolectricTestRunner.class)
public class LDDPublicActivityTest {

    /**
     * Advances the main looper by one simulated second, so animations and runnables posted with
     * delays up to that length finish before the next assert.
     */
    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void copiesTheAccountAndZoomsTheImage() {
        LDDPublicActivity activity = Robolectric.buildActivity(LDDPublicActivity.class).setup().get();
        activity.findViewById(R.id.ll_copy_public).performClick();
        animate();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the account string resource, with no added label or
        // spacing.
        assertEquals(activity.getString(R.string.ldd_public_account), clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        ViewPager pager = activity.findViewById(R.id.viewpager_public);
        // The pager starts GONE, so the later VISIBLE check shows that the image tap is what
        // reveals it.
        assertEquals(View.GONE, pager.getVisibility());
        activity.findViewById(R.id.iv_public).performClick();
        animate();
        assertEquals(View.VISIBLE, pager.getVisibility());
        // A scale of 1 shows that the zoom-in has run to its end; the 0.01 tolerance absorbs float
        // rounding from the animation.
        assertEquals(1f, pager.getScaleX(), 0.01f);

        // The tap on the pager's first child is what zooms back, and it ends with the pager GONE
        // again.
        pager.getChildAt(0).performClick();
        animate();
        assertEquals(View.GONE, pager.getVisibility());
    }
}
