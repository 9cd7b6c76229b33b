/*
 * Checks that an enquiry the seeded supplier has quoted is no longer listed under 待处理 and is
 * listed under 已报价 in InquiryOrderTabActivity, which opens at the tab given by the pos extra.
 * Clicking its row must start the order detail with the enquiry's id and the dealer IM name that
 * the support helpers derive.
 */
package com.galnenia.app.ui.enquiry;

import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.find;
import static com.galnenia.app.Screens.text;
import static com.galnenia.app.TestBackend.loggedInNewBuyer;
import static com.galnenia.app.TestBackend.waitUntil;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.enquiryAtSuppliers;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.supplierQuotes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.enquiry.detail.InquiryOrderDetailActivity;
import com.galnenia.app.ui.enquiry.tab.InquiryOrderTabActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The buyer's enquiry orders in 7 status tabs. */
@RunWith(RobolectricTestRunner.class)
public class InquiryOrderTabActivityTest {

    static {
        TestBackend.start();
    }

    private InquiryOrderTabActivity tabs(int pos) {
        // The pos extra picks the starting tab; 0 is 待处理 and 2 is 已报价 here.
        return Robolectric.buildActivity(InquiryOrderTabActivity.class, new Intent().putExtra("pos", pos)).setup().get();
    }

    @Test
    public void aQuotedEnquiryIsUnder已报价AndOpensItsDetail() throws Exception {
        JsonObject order = enquiryAtSuppliers(loggedInNewBuyer(), "YJV 电缆 100米");
        String number = order.get("inquiryno").getAsString();
        supplierQuotes(order.get("id").getAsString(), 10, 20);

        InquiryOrderTabActivity pending = tabs(0);
        View pendingScreen = pending.getWindow().getDecorView();
        // Waiting for the empty-list text ensures the tab has loaded before the number's absence
        // is checked.
        waitUntil("the empty 待处理 list", () -> find(pendingScreen, "暂无订单") != null);
        assertNull(find(pendingScreen, number));

        InquiryOrderTabActivity quoted = tabs(2);
        View screen = quoted.getWindow().getDecorView();
        waitUntil("the enquiry in 已报价", () -> find(screen, number) != null);
        // The row is the grandparent of the view showing the number.
        View row = (View) find(screen, number).getParent().getParent();
        assertEquals("已报价", text(row, R.id.tv_inquiry_order_status));
        click(row);
        Intent detail = shadowOf(quoted).getNextStartedActivity();
        assertEquals(InquiryOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.get("id").getAsString(), detail.getStringExtra("inquiryId"));
        // targetId must equal what dealerOf gives for the same order.
        assertEquals("ldd" + number, detail.getStringExtra("targetId"));
    }
}
