/*
 * Exercises the wire tab hosted in MainActivity. It waits for four condition tabs and the first
 * goods load, opens tag popups with real touch events on the tabs, confirms tag choices and checks
 * that the listed goods narrow. Finally it taps a good to check that the details screen starts
 * with its id. Filters stack: the brand tags chosen first stay in force when the model tag is
 * added, so the second result is a subset of the first. ids maps the goods held by the fragment's
 * listAdapter to their ids.
 */
package com.galnenia.app.ui.wire;

import static com.galnenia.app.Screens.idle;
import static com.galnenia.app.Screens.tab;
import static com.galnenia.app.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.custom.FlowLayout;
import com.galnenia.app.custom.HorizontalListView;
import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.ui.bean.WireListBean;
import com.galnenia.app.ui.cart.detail.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The wire tab shows the condition tabs; picking tags filters the goods; a good opens its details. */
@RunWith(RobolectricTestRunner.class)
public class WireChooseFragmentTest {

    static {
        TestBackend.start();
    }

    @Test
    public void tagsFilterTheGoodsAndAGoodOpensItsDetails() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Shows the wire tab, whose fragment is then looked up through tab.
        host.selectTab(2);
        WireChooseFragment fragment = tab(host, WireChooseFragment.class);
        HorizontalListView tabs = fragment.getView().findViewById(R.id.horizontal_listView);
        waitUntil("the condition tabs", () -> tabs.getChildCount() == 4);
        waitUntil("the goods", () -> fragment.listAdapter.d() > 2);
        // By the time the first goods are listed, the 没有更多了 toast must already have been shown.
        assertTrue(ShadowToast.showedToast("没有更多了"));

        // 品牌: 远东 and 宝胜
        PopupWindow popup = tapTab(host, tabs, 3);
        // The first two tags in the popup's FlowLayout are tapped, and then its confirm button.
        FlowLayout tags = popup.getContentView().findViewById(R.id.flowLayout);
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        // The list must become exactly 1001 and 1002, in that order, and the fragment's brandIds
        // then reads the two tag ids comma-joined.
        waitUntil("the goods of 远东 and 宝胜", () -> ids(fragment).equals(Arrays.asList("1001", "1002")));
        assertEquals("41,42", fragment.brandIds);

        // 型号: BV, on top of the brands
        popup = tapTab(host, tabs, 0);
        ((FlowLayout) popup.getContentView().findViewById(R.id.flowLayout)).getChildAt(0).performClick();
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        // Adding the model tag narrows the earlier result to 1001 alone.
        waitUntil("the BV goods of those brands", () -> ids(fragment).equals(Arrays.asList("1001")));

        IRecyclerView irc = fragment.getView().findViewById(R.id.irc);
        // Lays out the rows so a view holder exists; position 2 is taken as the first goods row,
        // after two leading positions.
        idle();
        irc.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("id"));
    }

    /** Taps the condition tab at position, as a finger does, and returns the tag popup it opens. */
    private static PopupWindow tapTab(MainActivity host, HorizontalListView tabs, int position) {
        // No performClick here: down and up events at the tab's centre go through the decor view,
        // so the HorizontalListView's own touch handling decides which item was tapped.
        View tab = tabs.getChildAt(position);
        int[] at = new int[2];
        tab.getLocationInWindow(at);
        // Centre in window coordinates; for a tab at (300, 100) sized 120 × 48, the tap lands at
        // (360, 124).
        float x = at[0] + tab.getWidth() / 2f;
        float y = at[1] + tab.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        host.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms after the down, a short press.
        host.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the main looper 500 ms so delayed work from the tap runs and the popup is
        // showing before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static List<String> ids(WireChooseFragment fragment) {
        List<String> ids = new ArrayList<>();
        for (Object goods : fragment.listAdapter.b()) {
            ids.add(((WireListBean.DataBean) goods).getId());
        }
        return ids;
    }
}
