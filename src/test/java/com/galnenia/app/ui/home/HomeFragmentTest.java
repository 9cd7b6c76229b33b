package com.galnenia.app.ui.home;

import static com.galnenia.app.ui.home.HomeTestSupport.texts;
import static com.galnenia.app.ui.home.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.cart.detail.ProductDetailsActivity;
import com.yc.cn.ycbannerlib.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** J7: the home tab (in a bare host) shows every section, and a recommended wire opens its details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HomeFragmentTest {

    static {
        TestBackend.start();
    }

    @Test
    public void showsEverySectionAndOpensARecommendedWire() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = host.setup().get();
        HomeFragment fragment = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitUntil("every section", () -> fragment.banners.size() == 3 && fragment.brands.size() == 8
                && fragment.cards.size() == 8 && fragment.wireSearchItems.size() == 3 && fragment.wires.size() == 6);
        View root = fragment.getView();
        root.requestLayout();
        shadowOf(activity.getMainLooper()).idle();

        ViewPager banner = (ViewPager) ((BannerView) root.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        List<String> shown = texts(root);
        // Icon grid, brands (recommended only), cards title, both asset lists, 3 of the 4 condition groups, wires.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("厂家直供", "售后无忧", "电缆品牌", "远东", "红旗", "合作授权",
                "在售电缆", "电力电缆", "YJV  YJV22  VV  VV22  ", "矿用电缆", "橡套软电缆", "YC  YZ  YCW  ",
                "电线选型", "型号", "BVVB", "截面", "2.5平方", "颜色", "黄绿双色", "电线优选", "RVV 2芯 铜芯聚氯乙烯护套软电线")));
        assertFalse(shown.contains("万马"));
        assertFalse(shown.contains("品牌"));

        TextView wire = find(root, "BVR 多股软线 铜芯聚氯乙烯绝缘软电线");
        ((View) wire.getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("id"));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
