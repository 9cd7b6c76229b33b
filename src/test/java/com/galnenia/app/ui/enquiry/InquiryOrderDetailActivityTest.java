/*
 * Opens InquiryOrderDetailActivity for orders that the support helpers and back-office steps have
 * moved to a given status. It waits each time for the status text in the list header, then checks
 * the order part of the screen. One test covers a quoted order's item table and its image viewer.
 * The other takes one order from 待付款, through a payment credit picked from the gallery, then paid
 * and shipped, to the buyer confirming receipt. detailOf reads the backend's order detail to
 * confirm what the screen sent.
 */
package com.galnenia.app.ui.enquiry;

import static com.galnenia.app.Screens.all;
import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.text;
import static com.galnenia.app.TestBackend.json;
import static com.galnenia.app.TestBackend.loggedInNewBuyer;
import static com.galnenia.app.TestBackend.waitUntil;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.backOffice;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.chatOf;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.enquiryAtSuppliers;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.supplierQuotes;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.waitForHeader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.enquiry.add.BigImagePagerActivity;
import com.galnenia.app.ui.enquiry.detail.InquiryOrderDetailActivity;
import com.galnenia.app.ui.enquiry.tab.InquiryOrderTabActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The order data of an enquiry order's detail: items and images, the payment credit, the receipt. */
@RunWith(RobolectricTestRunner.class)
public class InquiryOrderDetailActivityTest {

    static {
        TestBackend.start();
    }

    /**
     * A fresh folder per test holds the credit image handed to the screen.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The detail as a row of the order list opens it; waits for the order header. */
    private InquiryOrderDetailActivity detail(JsonObject order, String statusText) throws InterruptedException {
        // Built with the same intent as the list row, and returned only once the header shows the
        // status text, e.g. 已报价.
        InquiryOrderDetailActivity activity = Robolectric.buildActivity(InquiryOrderDetailActivity.class, chatOf(order)).setup().get();
        waitForHeader((ListView) activity.findViewById(R.id.lv_chat), statusText);
        return activity;
    }

    @Test
    public void aQuotedOrderShowsItsItemsAndImages() throws Exception {
        // start() also gives the backend's base address, under which the enquiry images are
        // served.
        String images = TestBackend.start() + "files/enquiry?name=";
        JsonObject order = enquiryAtSuppliers(loggedInNewBuyer(), "YJV 电缆 100米", images + "a.png", images + "b.png");
        // A unit price of 10 and shipping of 20 move the order to 已报价.
        supplierQuotes(order.get("id").getAsString(), 10, 20);
        InquiryOrderDetailActivity activity = detail(order, "已报价");
        View header = activity.findViewById(R.id.ll_ybj_container_inquiry_details);
        assertTrue(header.isShown());
        assertEquals(order.get("inquiryno").getAsString(), text(activity.getWindow().getDecorView(), R.id.tv_inquiry_order_number));
        assertEquals("YJV 电缆 100米", text(activity.getWindow().getDecorView(), R.id.tv_inquiry_order_content));
        // the column titles, then the two items
        waitUntil("the items", () -> all(header, R.id.tv_mode).size() == 3);
        assertEquals("型号", text(all(header, R.id.tv_mode).get(0), R.id.tv_mode));
        assertEquals("YJV", text(all(header, R.id.tv_mode).get(1), R.id.tv_mode));

        click(activity.findViewById(R.id.tv_watch_bj));
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // Both image URLs given to the enquiry reach the pager.
        assertEquals(2, pager.getStringArrayListExtra("imgurls").size());
    }

    @Test
    public void payCreditAtToPayThenReceiptWhenShipped() throws Exception {
        String buyer = loggedInNewBuyer();
        JsonObject order = enquiryAtSuppliers(buyer, "BV 2.5 200米");
        String id = order.get("id").getAsString();
        supplierQuotes(id, 3, 10);
        // After the quote, the back-office price step with a contract file moves the order to 待付款.
        backOffice("price?inquiryId=" + id + "&contracts=" + TestBackend.start() + "files/enquiry?name=contract.png");

        InquiryOrderDetailActivity toPay = detail(order, "待付款");
        assertTrue(toPay.findViewById(R.id.gridview_dfk).isShown());
        assertEquals("上传付款凭证", text(toPay.getWindow().getDecorView(), R.id.tv_upload_pic));
        // At 待付款 the receipt button is hidden; it is used only once the order is shipped.
        assertFalse(toPay.findViewById(R.id.tv_upload_fk_card).isShown());

        // the credit, picked from the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(toPay.findViewById(R.id.iv_upload_pic));
        PopupWindow source = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(source.getContentView().findViewById(R.id.tv1_user_setting));
        // The popup's first option must start a gallery pick for a result.
        Intent gallery = shadowOf(toPay).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File credit = folder.newFile("credit.png");
        // A real 40×30 PNG is written, so the screen gets a file it can decode and upload.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", credit);
        // The gallery's answer is delivered by hand, carrying the file's Uri.
        shadowOf(toPay).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(credit)));
        // Success is judged on the backend: the order detail gains payCreditImages.
        waitUntil("the credit on the stand-in", () -> !credit(buyer, id).isEmpty());
        // Pops started intents until none is left, so nothing from the payment step remains for
        // the later check of the next started activity.
        while (shadowOf(toPay).getNextStartedActivity() != null) {
            // the gallery's intent, already answered
        }

        backOffice("paid?inquiryId=" + id);
        backOffice("ship?inquiryId=" + id);
        InquiryOrderDetailActivity shipped = detail(order, "已发货");
        click(shipped.findViewById(R.id.tv_upload_fk_card));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(shipped.getString(R.string.confirm_receive_goods), ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        click(confirm.findViewById(R.id.submit));
        // The confirmation goes through the backend, so the test waits for the next screen to
        // start.
        waitUntil("the order tabs", () -> shadowOf(shipped).peekNextStartedActivity() != null);
        Intent tabs = shadowOf(shipped).getNextStartedActivity();
        assertEquals(InquiryOrderTabActivity.class.getName(), tabs.getComponent().getClassName());
        // Receipt leads to the order tabs at position 6, and the backend reports 已到货.
        assertEquals(6, tabs.getIntExtra("pos", -1));
        assertEquals("已到货", detailOf(buyer, id).get("orderStatusStr").getAsString());
    }

    /**
     * Wraps failures in an unchecked exception so it can run inside the lambda given to waitUntil.
     */
    private static JsonObject detailOf(String buyer, String id) {
        try {
            return json("v1/iq/inquirtDetails?userId=" + buyer + "&inquiryid=" + id).getAsJsonArray("data").get(0).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String credit(String buyer, String id) {
        JsonObject detail = detailOf(buyer, id);
        // An order without the field gives an empty string, which the wait treats as not yet
        // uploaded.
        return detail.has("payCreditImages") ? detail.get("payCreditImages").getAsString() : "";
    }
}
