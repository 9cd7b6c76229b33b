/*
 * Creates, pays and ships an order with three tracking steps through admin calls, then opens the
 * logistics screen with carrier and number extras. It checks the state line, the number line and
 * the order of the steps. step scrolls to a step row and reads its name, taking the row at adapter
 * position 2 + index.
 */
package com.galnenia.app.ui.wire.logistics;

import static com.galnenia.app.ui.wire.WireTestSupport.admin;
import static com.galnenia.app.ui.wire.WireTestSupport.order;
import static com.galnenia.app.Screens.idle;
import static com.galnenia.app.Screens.text;
import static com.galnenia.app.TestBackend.enc;
import static com.galnenia.app.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A shipped order's tracking steps, newest first, under its state and tracking number. */
@RunWith(RobolectricTestRunner.class)
public class WireLogisticsActivityTest {

    static {
        TestBackend.start();
    }

    @Test
    public void showsTheTrackingStepsNewestFirst() throws Exception {
        SpUtil.put("userid", "wire-logistics");
        String id = order("wire-logistics", "1001-31-22", 1);
        admin("admin/order/pay?orderId=" + id);
        // Steps are joined by '|' in the order they happened; since the screen lists newest first,
        // the last step is step 0 and the first is step 2.
        admin("admin/order/ship?orderId=" + id + "&no=SF300&steps=" + enc("深圳南山营业点已揽收|到达深圳转运中心|派送中"));

        WireLogisticsActivity activity = Robolectric.buildActivity(WireLogisticsActivity.class, new Intent()
                .putExtra("logistics", "顺丰速运").putExtra("logisticsno", "SF300")).setup().get();
        // Two leading positions, three step rows and one more position make the exact count waited
        // for.
        waitUntil("the steps", () -> activity.irc.getAdapter().getItemCount() == 2 + 3 + 1);
        idle();
        assertEquals("物流状态：运输中", text(activity, R.id.tv_state));
        assertEquals("物流单号：SF300", text(activity, R.id.tv_logisticsno));
        assertEquals("派送中", step(activity, 0));
        assertEquals("深圳南山营业点已揽收", step(activity, 2));
    }

    private static String step(WireLogisticsActivity activity, int index) {
        // A row off screen has no view holder, so it is scrolled into view and laid out first.
        activity.irc.scrollToPosition(2 + index);
        idle();
        return text(activity.irc.findViewHolderForAdapterPosition(2 + index).itemView, R.id.tv_name);
    }
}
