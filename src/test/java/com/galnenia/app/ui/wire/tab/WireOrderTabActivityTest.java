/*
 * Drives the wire orders screen, a ViewPager of WireOrderTabFragment pages under a
 * SlidingTabLayout, against orders in several states made through WireTestSupport. The first test
 * places one unpaid, one paid and one shipped order and checks each under its own tab. It then
 * cancels one and confirms receipt of another, following the orders to the cancelled, received and
 * all tabs. The second test checks paging with eleven orders. showTab, tab, row and titles all
 * read the pages through the fragment's IRecyclerView.
 */
package com.galnenia.app.ui.wire.tab;

import static com.galnenia.app.ui.wire.WireTestSupport.admin;
import static com.galnenia.app.ui.wire.WireTestSupport.order;
import static com.galnenia.app.ui.wire.WireTestSupport.status;
import static com.galnenia.app.Screens.idle;
import static com.galnenia.app.Screens.text;
import static com.galnenia.app.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.custom.MeasureListView;
import com.galnenia.app.ui.bean.WireOrderBean;
import com.galnenia.app.ui.pay.PayActivity;
import com.galnenia.app.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The wire orders in their status tabs; cancel with a reason, pay, confirm receipt. */
@RunWith(RobolectricTestRunner.class)
public class WireOrderTabActivityTest {

    static {
        TestBackend.start();
    }

    /**
     * Each order uses a different product, so these goods titles identify the orders in the lists.
     */
    private static final String BV = "BV 单芯硬线 铜芯聚氯乙烯绝缘电线";
    private static final String BVR = "BVR 多股软线 铜芯聚氯乙烯绝缘软电线";
    private static final String RV = "RV 铜芯聚氯乙烯绝缘连接软电线";

    @Test
    public void ordersShowUnderTheirStatusAndMoveOnCancelAndReceipt() throws Exception {
        SpUtil.put("userid", "wire-tab");
        // Created unpaid, paid and shipped in that order, so the all tab lists them newest first
        // as RV, BVR, BV.
        String unpaid = order("wire-tab", "1001-31-22", 2);
        String paid = order("wire-tab", "1002-31-23", 1);
        admin("admin/order/pay?orderId=" + paid);
        String shipped = order("wire-tab", "1003-31-22", 1);
        admin("admin/order/pay?orderId=" + shipped);
        admin("admin/order/ship?orderId=" + shipped + "&no=SF100");

        // The pos extra 1 opens the screen on tab 1.
        WireOrderTabActivity activity = Robolectric.buildActivity(WireOrderTabActivity.class,
                new Intent().putExtra("pos", 1)).setup().get();
        WireOrderTabFragment toPay = showTab(activity, 1, Collections.singletonList(BV));
        View row = row(toPay, 0);
        assertEquals("待付款", text(row, R.id.tv_status_order));
        assertEquals("共1件商品 合计：¥2.7", text(row, R.id.tv_price_order));

        row.findViewById(R.id.tv_fk_order).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("orderId"));
        assertEquals(2.7, pay.getDoubleExtra("orderPrice", 0), 1e-9);

        // Cancelling opens the reasons popup, read as the application's latest popup window.
        row.findViewById(R.id.tv_cancel_order).performClick();
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The third reason replaces the preselected first, and the backend must record its text.
        reasons.getContentView().findViewById(R.id.rl_noBuy_reason3).performClick();
        reasons.getContentView().findViewById(R.id.tv_confirm).performClick();
        // Waits until the cancelled order leaves the unpaid tab; the backend must then hold status
        // 5.
        waitUntil("the cancelled order to leave 待付款", () -> titles(toPay).isEmpty());
        assertEquals(5, status(unpaid));
        assertEquals("卖家缺货", admin("admin/order/get?orderId=" + unpaid).get("cancelReason").getAsString());

        // The cancelled order must now be listed under tab 5.
        showTab(activity, 5, Collections.singletonList(BV));
        WireOrderTabFragment toShip = showTab(activity, 2, Collections.singletonList(BVR));
        // A paid but unshipped order shows neither the pay nor the cancel button.
        assertEquals(View.GONE, row(toShip, 0).findViewById(R.id.tv_fk_order).getVisibility());
        assertEquals(View.GONE, row(toShip, 0).findViewById(R.id.tv_cancel_order).getVisibility());

        WireOrderTabFragment toReceive = showTab(activity, 3, Collections.singletonList(RV));
        // On the to-receive tab, the same tv_fk_order view is the receipt button, labelled 确认收货.
        TextView receive = row(toReceive, 0).findViewById(R.id.tv_fk_order);
        assertEquals("确认收货", receive.getText().toString());
        receive.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitUntil("the received order to leave 待收货", () -> titles(toReceive).isEmpty());
        assertEquals(3, status(shipped));

        WireOrderTabFragment received = showTab(activity, 4, null);
        // Tab 4 sits next to tab 3, so ViewPager may already have built and loaded it before the
        // receipt; refreshing makes it load again.
        received.irc.setRefreshing(true);
        waitUntil("the received order under 已到货", () -> titles(received).equals(Collections.singletonList(RV)));
        // The all tab may likewise hold an old list, so it is refreshed too.
        showTab(activity, 0, null).irc.setRefreshing(true);
        waitUntil("all three orders, newest first", () -> titles(tab(activity, 0)).equals(Arrays.asList(RV, BVR, BV)));
    }

    @Test
    public void aLongListLoadsItsSecondPageOnScrolling() throws Exception {
        SpUtil.put("userid", "wire-many");
        // Eleven orders: the first page shows 10 rows plus 3 extra positions (13); scrolling far
        // down loads the eleventh (14), and the 没有更多了 toast follows.
        for (int i = 0; i < 11; i++) {
            order("wire-many", "1001-31-22", 1);
        }
        WireOrderTabActivity activity = Robolectric.buildActivity(WireOrderTabActivity.class).setup().get();
        WireOrderTabFragment all = tab(activity, 0);
        waitUntil("the first page", () -> all.irc.getAdapter().getItemCount() == 3 + 10);
        all.irc.scrollBy(0, 100000);
        waitUntil("the second page", () -> all.irc.getAdapter().getItemCount() == 3 + 11);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the status tab pos and waits until it lists orders of these goods (any, when null). */
    private static WireOrderTabFragment showTab(WireOrderTabActivity activity, int pos, List<String> titles) throws Exception {
        SlidingTabLayout strip = activity.findViewById(R.id.tablayout);
        ((ViewGroup) strip.getChildAt(0)).getChildAt(pos).performClick();
        idle();
        WireOrderTabFragment fragment = tab(activity, pos);
        if (titles != null) {
            // With null nothing is waited for, and the caller refreshes or waits on its own.
            waitUntil("tab " + pos + " to list " + titles, () -> titles(fragment).equals(titles));
        }
        return fragment;
    }

    private static WireOrderTabFragment tab(WireOrderTabActivity activity, int pos) {
        // The tag is the one FragmentPagerAdapter gives its pages; it answers null for a page not
        // yet created, which titles treats as empty.
        return (WireOrderTabFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pos);
    }

    /** The order row at index (rows 0 and 1 of the IRecyclerView are its refresh header and header container). */
    private static View row(WireOrderTabFragment fragment, int index) {
        // Scrolled into view first, because a row off screen has no view holder.
        fragment.irc.scrollToPosition(2 + index);
        idle();
        return fragment.irc.findViewHolderForAdapterPosition(2 + index).itemView;
    }

    /** The goods title of each listed order. */
    private static List<String> titles(WireOrderTabFragment fragment) {
        List<String> titles = new ArrayList<>();
        // A missing fragment or a hidden list counts as no orders, so waits for an empty list also
        // pass before the list shows.
        if (fragment == null || fragment.irc.getVisibility() != View.VISIBLE) {
            return titles;
        }
        // The adapter holds 3 positions besides the order rows; each row is reached through row,
        // so reading titles scrolls the list.
        for (int i = 0; i < fragment.irc.getAdapter().getItemCount() - 3; i++) {
            ListAdapter items = ((MeasureListView) row(fragment, i).findViewById(R.id.measure_listview)).getAdapter();
            // Only each order's first goods title is read.
            titles.add(((WireOrderBean.DataBean.ItemListBean) items.getItem(0)).getGoodTitle());
        }
        return titles;
    }
}
