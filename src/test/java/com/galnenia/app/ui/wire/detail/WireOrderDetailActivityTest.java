/*
 * Opens the order detail screen for orders made through WireTestSupport and moved by admin calls
 * into the unpaid or shipped state. It then checks the fields shown, which action bar is visible,
 * and what each action starts or changes on the backend. open builds the screen with orderId and
 * orderPrice extras and waits until the order number is filled in, so every assertion runs after
 * the detail has loaded. A third test checks TimeUtil.formatRemaining on its own.
 */
package com.galnenia.app.ui.wire.detail;

import static com.galnenia.app.ui.wire.WireTestSupport.admin;
import static com.galnenia.app.ui.wire.WireTestSupport.order;
import static com.galnenia.app.ui.wire.WireTestSupport.status;
import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.idle;
import static com.galnenia.app.Screens.text;
import static com.galnenia.app.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.custom.MeasureListView;
import com.galnenia.app.ui.bean.WireOrderDetailBean;
import com.galnenia.app.ui.pay.PayActivity;
import com.galnenia.app.ui.wire.logistics.WireLogisticsActivity;
import com.galnenia.app.util.SpUtil;
import com.galnenia.app.util.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The order detail shows status, countdown, address, items and invoice, with the actions of its status. */
@RunWith(RobolectricTestRunner.class)
public class WireOrderDetailActivityTest {

    static {
        TestBackend.start();
    }

    @Test
    public void anUnpaidOrderCountsDownAndCanBePaidOrCancelled() throws Exception {
        // The stored user id is the same one the order is created for below.
        SpUtil.put("userid", "wire-detail");
        String id = order("wire-detail", "1001-31-22", 2);
        // The price 2.7 is passed as an extra, and the same value must reappear as ¥2.7 and in the
        // pay intent.
        WireOrderDetailActivity activity = open(id, 2.7);

        assertEquals("等待买家付款", text(activity, R.id.tv_pay_status));
        assertEquals("广东省 深圳市 南山区 南头街道 科技园1号", text(activity, R.id.tv_address));
        assertEquals("普通发票（单位）", text(activity, R.id.tv_order_invoice_type));
        assertEquals("深圳线缆公司", text(activity, R.id.tv_order_invoice_title));
        assertEquals("¥2.7", text(activity, R.id.tv_real_price));
        // Adapter position 2 is the first content row after two leading positions; its
        // MeasureListView holds the order's items.
        View items = activity.irc.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("BV 单芯硬线 铜芯聚氯乙烯绝缘电线", ((WireOrderDetailBean.DataBean.ItemListBean)
                ((MeasureListView) items.findViewById(R.id.measure_listview)).getAdapter().getItem(0)).getGoodTitle());
        // Unpaid shows the pay and cancel bar ll_fk and hides ll_yfh; the shipped test expects the
        // reverse.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_fk).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_yfh).getVisibility());

        // 24 hours to pay from the order's creation, ticking down every second
        String left = text(activity, R.id.tv_count_down_timer);
        // The order was created just now, so the first reading starts at 0 days, 23 hours and 59
        // minutes; seconds are not compared because they depend on timing.
        assertTrue(left, left.startsWith("还剩0天23时59分"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After advancing the main looper 3 seconds the text must differ, which shows the
        // countdown repeats.
        assertNotEquals(left, text(activity, R.id.tv_count_down_timer));

        click(activity, R.id.ll_wl_container);
        // An unpaid order has no tracking, so tapping the logistics row only toasts.
        assertEquals("暂时没有物流信息", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.tv_fk_order);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("orderId"));
        assertEquals(2.7, pay.getDoubleExtra("orderPrice", 0), 1e-9);

        // the first reason is checked to begin with
        click(activity, R.id.tv_cancel_order);
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without tapping any reason records the preselected first one; the backend
        // then holds status 5 and that reason.
        reasons.getContentView().findViewById(R.id.tv_confirm).performClick();
        waitUntil("the screen to close", activity::isFinishing);
        assertEquals(5, status(id));
        assertEquals("我不想买了", admin("admin/order/get?orderId=" + id).get("cancelReason").getAsString());
    }

    @Test
    public void aShippedOrderShowsItsLogisticsAndCanBeReceived() throws Exception {
        SpUtil.put("userid", "wire-detail");
        String id = order("wire-detail", "1002-31-23", 1);
        // The order is paid first and then shipped with tracking number SF200; shipping an unpaid
        // order is not tried.
        admin("admin/order/pay?orderId=" + id);
        admin("admin/order/ship?orderId=" + id + "&no=SF200");
        WireOrderDetailActivity activity = open(id, 2.1);

        assertEquals("卖家已发货", text(activity, R.id.tv_pay_status));
        // The countdown is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_count_down_timer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_fk).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_yfh).getVisibility());

        click(activity, R.id.tv_wl_order);
        Intent logistics = shadowOf(activity).getNextStartedActivity();
        assertEquals(WireLogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("SF200", logistics.getStringExtra("logisticsno"));
        // ship was given only the number, yet the intent must also carry a carrier name.
        assertEquals("顺丰速运", logistics.getStringExtra("logistics"));

        click(activity, R.id.tv_qrsh_order);
        // Receipt is confirmed through the submit button of the latest dialog, after which the
        // backend status must be 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitUntil("the screen to close", activity::isFinishing);
        assertEquals(3, status(id));
    }

    @Test
    public void remainingTimeReadsAsDaysHoursMinutesSeconds() {
        // 90061000 ms is 86400000 + 3600000 + 60000 + 1000, one day, hour, minute and second each,
        // with hours, minutes and seconds padded to two digits; zero reads 交易关闭.
        assertEquals("还剩1天01时01分01秒", TimeUtil.formatRemaining(90061000L));
        assertEquals("交易关闭", TimeUtil.formatRemaining(0L));
    }

    private static WireOrderDetailActivity open(String id, double price) throws Exception {
        WireOrderDetailActivity activity = Robolectric.buildActivity(WireOrderDetailActivity.class,
                new Intent().putExtra("orderId", id).putExtra("orderPrice", price)).setup().get();
        // Waits for the loaded order number, then idles so the list rows are laid out before tests
        // look up view holders.
        waitUntil("the order", () -> text(activity, R.id.tv_order_num).length() > 0);
        idle();
        return activity;
    }
}
