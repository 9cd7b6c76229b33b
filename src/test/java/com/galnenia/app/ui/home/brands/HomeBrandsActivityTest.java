/*
 * Checks that the all-brands screen, once loaded, shows nine brand names in a fixed order, and
 * that an offline start ends the loading dialog with the network error toast.
 */
package com.galnenia.app.ui.home.brands;

import static com.galnenia.app.Screens.count;
import static com.galnenia.app.Screens.offline;
import static com.galnenia.app.Screens.texts;
import static com.galnenia.app.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The all-brands page lists every brand, not only the home page's recommended ones. */
@RunWith(RobolectricTestRunner.class)
public class HomeBrandsActivityTest {

    static {
        TestBackend.start();
    }

    @Test
    public void listsAllBrands() throws Exception {
        HomeBrandsActivity activity = Robolectric.buildActivity(HomeBrandsActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView_brands);
        // The count is read before layout, so the grid is then measured and laid out at 1080 by
        // 3000 pixels to create the views whose texts are compared.
        waitUntil("the brands", () -> count(grid) == 9);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 3000);
        assertEquals(Arrays.asList("远东", "宝胜", "起帆", "亨通", "熊猫", "金杯", "中天", "红旗", "万马"), texts(grid));
    }

    @Test
    public void offlineEndsTheLoadingWithAMessage() {
        // offline() is called before setup, so the first request already fails while the activity
        // is being created and the toast can be checked right away.
        offline();
        Robolectric.buildActivity(HomeBrandsActivity.class).setup();
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
