/*
 * Tests the supplier side of an enquiry under Robolectric: a buyer's enquiry is made with enquiry
 * or enquiryAtSuppliers, then the session is switched to a supplier before any screen is built.
 * listTab hosts one list tab's fragment in a bare activity and quoteScreen opens the quote for an
 * enquiry and waits for its two price rows; list rows are found through the enquiry number's text
 * and its grandparent view. Totals are read from the et_total_price fields, where the rows' own
 * totals come before the grand total, and submitted quotes are checked against the buyer's order
 * lists.
 */
package com.galnenia.app.ui.enquiry;

import static com.galnenia.app.Screens.all;
import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.find;
import static com.galnenia.app.Screens.text;
import static com.galnenia.app.TestBackend.enc;
import static com.galnenia.app.TestBackend.json;
import static com.galnenia.app.TestBackend.loggedInNewBuyer;
import static com.galnenia.app.TestBackend.ok;
import static com.galnenia.app.TestBackend.waitUntil;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.buyerOrders;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.enquiry;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.enquiryAtSuppliers;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.hasOrder;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.loggedInSupplier;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.ui.enquiry.tab.InquirySuppOrderTabActivity;
import com.galnenia.app.ui.enquiry.tab.supp.detail.InquirySuppOrderDetailActivity;
import com.galnenia.app.ui.enquiry.tab.supp.list.InquirySuppOrderTabFragment;
import com.galnenia.app.util.SpUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

/** The supplier's home (tabs, lists, logout) and the supplier's quote (unit prices, shipping, total, submit). */
@RunWith(RobolectricTestRunner.class)
public class SupplierQuoteTest {

    static {
        TestBackend.start();
    }

    /** The supplier's list of one tab (0 全部, 1 待报价, 2 已报价, ...) in a bare host. */
    private AppCompatActivity listTab(int tab) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, InquirySuppOrderTabFragment.newInstance(tab)).commitNow();
        return host;
    }

    private InquirySuppOrderDetailActivity quoteScreen(String inquiryId) throws InterruptedException {
        Intent intent = new Intent().putExtra("inquiryId", inquiryId);
        InquirySuppOrderDetailActivity activity = Robolectric.buildActivity(InquirySuppOrderDetailActivity.class, intent).setup().get();
        // Exactly two price rows, so every enquiry opened through here must produce two goods
        // rows.
        waitUntil("the quote rows", () -> all(activity.getWindow().getDecorView(), R.id.et_single_price).size() == 2);
        return activity;
    }

    @Test
    public void passedEnquiryShowsInTheSupplierListAndOpensItsQuote() throws Exception {
        JsonObject order = enquiryAtSuppliers(loggedInNewBuyer(), "YJV 电缆 100米，BV 2.5 200米");
        String number = order.get("inquiryno").getAsString();
        // The supplier login comes after the buyer's enquiry is made and before any screen is
        // built.
        loggedInSupplier();

        AppCompatActivity host = listTab(1);
        View toQuote = host.getWindow().getDecorView();
        waitUntil("the enquiry in 待报价", () -> find(toQuote, number) != null);
        // The row is two levels above the text view holding the number.
        View row = (View) find(toQuote, number).getParent().getParent();
        assertEquals("待报价", text(row, R.id.tv_inquiry_order_status));
        click(row);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(InquirySuppOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The quote screen gets the enquiry's id, not its number.
        assertEquals(order.get("id").getAsString(), next.getStringExtra("inquiryId"));

        View quoted = listTab(2).getWindow().getDecorView();
        // Either the empty-list text or at least one row shows that the list has loaded, so the
        // missing number below is not just an unfinished load.
        waitUntil("the 已报价 list", () -> find(quoted, "暂无订单") != null || !all(quoted, R.id.ll_container_inquiry).isEmpty());
        assertEquals(null, find(quoted, number));
    }

    @Test
    public void supplierHomeTabsAndLogout() throws Exception {
        String number = enquiryAtSuppliers(loggedInNewBuyer(), "RVV 2*1.5 500米").get("inquiryno").getAsString();
        loggedInSupplier();
        InquirySuppOrderTabActivity home = Robolectric.buildActivity(InquirySuppOrderTabActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        waitUntil("the enquiry under 全部", () -> find(screen, number) != null);
        assertTrue(find(screen, "已到货") != null);

        // Tapping the title opens the logout dialog, whose submit button confirms it.
        click(home.titleView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The default x differs from the expected value, so this passes only when the key is
        // stored, not merely absent.
        assertEquals("", SpUtil.get("quoteUser", "x"));
        assertFalse(AppApplication.instance.isReady());
    }

    @Test
    public void aFractionalQuantityIsShownAndPricedWhole() throws Exception {
        JsonObject order = enquiry(loggedInNewBuyer(), "BV 2.5 红色 2.5米");
        // One goods line with a fractional requirenum of 2.5.
        String items = "[{\"mode\":\"BV\",\"spec\":\"2.5\",\"voltage\":\"450/750V\",\"standtype\":\"国标\",\"unit\":\"米\",\"requirenum\":2.5,\"remarks\":\"红色\"}]";
        // Passes the enquiry on with this item list, encoded with enc as a query parameter.
        ok(json("admin/enquiry/toSuppliers?inquiryId=" + order.get("id").getAsString() + "&items=" + enc(items)));
        loggedInSupplier();
        Intent intent = new Intent().putExtra("inquiryId", order.get("id").getAsString());
        InquirySuppOrderDetailActivity activity = Robolectric.buildActivity(InquirySuppOrderDetailActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        waitUntil("the quote row", () -> all(screen, R.id.et_single_price).size() == 1);
        assertEquals("2.5米", text(screen, R.id.tv_number));
        ((EditText) all(screen, R.id.et_single_price).get(0)).setText("10");
        List<View> totals = all(screen, R.id.et_total_price);
        // 10 × 2.5 = 25.00 for the row; with no shipping typed, the grand total in the last field
        // is the same.
        assertEquals("25.00", ((EditText) totals.get(0)).getText().toString());
        assertEquals("25.00", ((EditText) totals.get(totals.size() - 1)).getText().toString());
    }

    @Test
    public void unitPricesAndShippingGiveTheTotalAndAreSubmitted() throws Exception {
        String buyer = loggedInNewBuyer();
        JsonObject order = enquiryAtSuppliers(buyer, "YJV 电缆 100米，BV 2.5 200米");
        loggedInSupplier();
        // a device whose language writes decimals with a comma
        Locale.setDefault(Locale.GERMANY);
        InquirySuppOrderDetailActivity activity = quoteScreen(order.get("id").getAsString());
        View screen = activity.getWindow().getDecorView();
        assertEquals(order.get("inquiryno").getAsString(), text(screen, R.id.tv_inquiry_order_number));
        // Both goods rows still wait for a quote.
        assertEquals("2/2", text(screen, R.id.tv_wait_quote_goods_number));

        ((EditText) activity.findViewById(R.id.et_total_send_price)).setText("50");
        List<View> prices = all(screen, R.id.et_single_price);
        ((EditText) prices.get(0)).setText("12.5");
        // a price below 1, typed key by key, stays in its field
        EditText second = (EditText) prices.get(1);
        // Appending key by key runs the field's text watchers after each key, so the partial texts
        // 0 and 0. must be kept as typed.
        for (String key : new String[]{"0", ".", "5"}) {
            second.getText().append(key);
        }
        assertEquals("0.5", second.getText().toString());
        // Row 1 is 200 m: 0.5 × 200 = 100.00.
        assertEquals("100.00", ((EditText) all(screen, R.id.et_total_price).get(1)).getText().toString());
        second.setText("3");
        // Row 0 is 12.5 × 100 = 1250.00, and row 1 is now 3 × 200 = 600.
        assertEquals("1250.00", ((EditText) all(screen, R.id.et_total_price).get(0)).getText().toString());
        // 12.5 x 100 + 3 x 200 + shipping 50, the shipping counted once (the rows have their own totals first)
        List<View> totals = all(screen, R.id.et_total_price);
        assertEquals("1900.00", ((EditText) totals.get(totals.size() - 1)).getText().toString());

        click(activity.findViewById(R.id.tv_commit_quote));
        waitUntil("the screen closes", activity::isFinishing);
        assertEquals("修改报价成功", ShadowToast.getTextOfLatestToast());
        // After the submit the enquiry appears in the buyer's list fetched with 2.
        assertTrue(hasOrder(buyerOrders(buyer, 2), order.get("inquiryno").getAsString()));

        View quoted = listTab(2).getWindow().getDecorView();
        waitUntil("the enquiry in 已报价", () -> find(quoted, order.get("inquiryno").getAsString()) != null);
        View row = (View) find(quoted, order.get("inquiryno").getAsString()).getParent().getParent();
        // The quoted list counts both rows of the enquiry.
        assertEquals("你已报价2个规格", text(row, R.id.tv_quote_count));
    }

    @Test
    public void aMissingUnitPriceIsRefused() throws Exception {
        String buyer = loggedInNewBuyer();
        JsonObject order = enquiryAtSuppliers(buyer, "两种电缆");
        loggedInSupplier();
        InquirySuppOrderDetailActivity activity = quoteScreen(order.get("id").getAsString());
        ((EditText) all(activity.getWindow().getDecorView(), R.id.et_single_price).get(0)).setText("8");
        click(activity.findViewById(R.id.tv_commit_quote));
        // Taken right after the click, the latest dialog is the one shown for the submit; waiting
        // for it to hide waits for the answer.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("the answer", () -> !loading.isShowing());
        // The screen stays open and the enquiry is still in the buyer's list fetched with 1, not 2
        // as after a full quote.
        assertFalse(activity.isFinishing());
        assertTrue(hasOrder(buyerOrders(buyer, 1), order.get("inquiryno").getAsString()));
    }
}
