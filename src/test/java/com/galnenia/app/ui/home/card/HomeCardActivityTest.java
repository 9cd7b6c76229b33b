/*
 * Loads the all-cards grid and opens the big image pager from the third card. It checks that the
 * pager gets all ten image addresses, starts at that card and moves its dot indicator with the
 * page. A second test checks the offline failure path.
 */
package com.galnenia.app.ui.home.card;

import static com.galnenia.app.Screens.count;
import static com.galnenia.app.Screens.offline;
import static com.galnenia.app.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.enquiry.add.BigImagePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The all-cards page lists every card, and a card opens the full-screen pager at that card. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardActivityTest {

    static {
        TestBackend.start();
    }

    @Test
    public void listsAllCardsAndOpensThePager() throws Exception {
        HomeCardActivity activity = Robolectric.buildActivity(HomeCardActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView_brands);
        waitUntil("the cards", () -> count(grid) == 10);
        // Idling the main looper binds the grid rows, so position 2 has a view holder to click.
        shadowOf(activity.getMainLooper()).idle();

        // Position 2 is the third card, which is why the address at index 2 ends in 3.png and the
        // pager must open at item 2.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_card).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigImagePagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10, next.getStringArrayListExtra("imgurls").size());
        assertTrue(next.getStringArrayListExtra("imgurls").get(2).endsWith("/cards/3.png"));

        BigImagePagerActivity pager = Robolectric.buildActivity(BigImagePagerActivity.class, next).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.pager);
        assertEquals(10, viewPager.getAdapter().getCount());
        assertEquals(2, viewPager.getCurrentItem());
        // The dot group holds one child per image, and the selection must follow the page from 2
        // to 5, leaving dot 2 unselected.
        ViewGroup dots = pager.findViewById(R.id.guideGroup);
        assertEquals(10, dots.getChildCount());
        assertTrue(dots.getChildAt(2).isSelected());
        viewPager.setCurrentItem(5);
        assertTrue(dots.getChildAt(5).isSelected() && !dots.getChildAt(2).isSelected());
    }

    @Test
    public void offlineEndsTheLoadingWithAMessage() {
        // With offline() set before setup, the failure toast and the closed dialog are checked
        // right after setup, without waiting.
        offline();
        Robolectric.buildActivity(HomeCardActivity.class).setup();
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
