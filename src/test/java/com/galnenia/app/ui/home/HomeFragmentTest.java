/*
 * Drives the home tab of MainActivity against the test backend and waits until the HomeFragment
 * has loaded all five section lists. It then forces a layout so that every section has views, and
 * checks the banner pager and the texts on screen. Next it clicks a recommended wire, which must
 * start ProductDetailsActivity with that wire's id. Last it clicks a search condition, which must
 * switch the bottom tab widget to index 2 and make the WireChooseFragment list only the matching
 * goods. The fragment helper finds each fragment by its class among those held by MainActivity's
 * support fragment manager.
 */
package com.galnenia.app.ui.home;

import static com.galnenia.app.Screens.find;
import static com.galnenia.app.Screens.idle;
import static com.galnenia.app.Screens.texts;
import static com.galnenia.app.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.custom.CustomBottomTabWidget;
import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.ui.cart.detail.ProductDetailsActivity;
import com.galnenia.app.ui.wire.WireChooseFragment;
import com.yc.cn.ycbannerlib.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The home tab shows every section; a recommended wire opens its details, a search condition the filtered wire tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HomeFragmentTest {

    static {
        // A static initializer runs once, when the class loads and before the runner builds any
        // activity, so the backend is already answering when the first request goes out.
        TestBackend.start();
    }

    @Test
    public void showsEverySectionAndOpensAWireAndTheFilteredWireTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment fragment = fragment(main, HomeFragment.class);
        // These counts are what the test backend serves: 3 banners, 8 brands, 8 cards, 3 condition
        // groups and 6 wires. The text checks below mean something only once all five lists have
        // arrived.
        waitUntil("every section", () -> fragment.banners.size() == 3 && fragment.brands.size() == 8
                && fragment.cards.size() == 8 && fragment.wireSearchItems.size() == 3 && fragment.wires.size() == 6);
        View root = fragment.getView();
        // Requesting a layout and then idling lets the looper run a layout pass with the loaded
        // data, so texts(root) sees the filled sections; the tall h4000dp qualifier keeps all of
        // them on screen at once.
        root.requestLayout();
        idle();

        // The ViewPager is taken as the first child of the BannerView, and its adapter count must
        // equal the three banners.
        ViewPager banner = (ViewPager) ((BannerView) root.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        List<String> shown = texts(root);
        // Icon grid, brands (recommended only), cards title, both asset lists, 3 of the 4 condition groups, wires.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("厂家直供", "售后无忧", "电缆品牌", "远东", "红旗", "合作授权",
                "在售电缆", "电力电缆", "YJV  YJV22  VV  VV22  ", "矿用电缆", "橡套软电缆", "YC  YZ  YCW  ",
                "电线选型", "型号", "BVVB", "截面", "2.5平方", "颜色", "黄绿双色", "电线优选", "RVV 2芯 铜芯聚氯乙烯护套软电线")));
        // containsAll and contains compare whole strings, so the heading 电缆品牌 does not match 品牌.
        // 万马 is a brand that the home tab must leave out, and the absence of 品牌 checks that only
        // three of the condition groups are shown.
        assertFalse(shown.contains("万马"));
        assertFalse(shown.contains("品牌"));

        ((View) find(root, "BVR 多股软线 铜芯聚氯乙烯绝缘软电线").getParent()).performClick();
        // The click goes to the parent of the matched text, the row itself; the shadow records the
        // started intent, and 1002 is the id the backend gives that wire.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("id"));

        // The condition 型号 BVR switches to the wire tab, which then lists the BVR goods only.
        ((View) find(root, "BVR").getParent()).performClick();
        // Tab index 2 of the CustomBottomTabWidget is the one that holds the WireChooseFragment.
        assertEquals(2, ((CustomBottomTabWidget) main.findViewById(R.id.tabWidget)).getCurrentTab());
        IRecyclerView wires = fragment(main, WireChooseFragment.class).getView().findViewById(R.id.irc);
        // 2 + 2 + 1 means the IRecyclerView's two leading rows, the two BVR goods and one more row
        // after them, so five rows in all.
        waitUntil("the 2 BVR goods", () -> wires.getAdapter().getItemCount() == 2 + 2 + 1);
    }

    /**
     * Returns the first fragment that is an instance of type, or throws an AssertionError naming
     * the class, so a missing tab fails the test with a readable message.
     */
    private static <T> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getName());
    }
}
