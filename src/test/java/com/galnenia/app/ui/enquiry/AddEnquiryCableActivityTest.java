/*
 * Fills in the cable enquiry form and checks both the submitted order, read back through
 * buyerOrders, and the form's refusals. Images come from small files in a JUnit temporary folder
 * and are fed in by answering the image picker's result, as the system would. The region comes
 * from a four-level dialog that loads each level before it can be tapped. A good submit finishes
 * the activity and shows a toast, so the test waits on isFinishing before it reads the stored
 * order.
 */
package com.galnenia.app.ui.enquiry;

import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.find;
import static com.galnenia.app.Screens.text;
import static com.galnenia.app.TestBackend.loggedInNewBuyer;
import static com.galnenia.app.TestBackend.waitUntil;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.buyerOrders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.enquiry.add.AddEnquiryCableActivity;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/** A new cable enquiry with images, a region and a date; the form's refusals. */
@RunWith(RobolectricTestRunner.class)
public class AddEnquiryCableActivityTest {

    static {
        TestBackend.start();
    }

    /**
     * A fresh folder for each test, deleted afterwards, holds the picked files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ArrayList<String> pictures(String... names) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = folder.newFile(name);
            // The files hold only text; the test checks how many images are attached, not their
            // pixels.
            Files.write(file.toPath(), ("picture " + name).getBytes());
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /** Taps the grid's add cell, answers the image picker with these paths and waits for their uploads. */
    private void pick(AddEnquiryCableActivity activity, ArrayList<String> paths) throws InterruptedException {
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        // The add cell is the last cell of the grid, after the picked images.
        int add = grid.getAdapter().getCount() - 1;
        // getView builds the add cell directly, so the tap does not depend on the grid having laid
        // it out.
        click(grid.getAdapter().getView(add, null, grid).findViewById(R.id.img_photo));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImgSelActivity.class.getName(), picker.getComponent().getClassName());
        // The picker answers with a string list under result, each entry an absolute path.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        // Taken right after the result is delivered, so it is the dialog shown for the uploads;
        // waiting for it to close waits for them.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("the uploads", () -> !loading.isShowing());
    }

    @Test
    public void newEnquiryWithTwoImagesRegionAndDate() throws Exception {
        String buyer = loggedInNewBuyer();
        AddEnquiryCableActivity activity = Robolectric.buildActivity(AddEnquiryCableActivity.class).setup().get();

        // a first pick is replaced by a second one: only the second pick's two images go with the enquiry
        pick(activity, pictures("old.png"));
        pick(activity, pictures("a.png", "b.png"));
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        // Two images plus the add cell; the first pick's image is gone.
        assertEquals(3, grid.getAdapter().getCount());

        click(activity.findViewById(R.id.tv_cable_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        for (String place : Arrays.asList("广东省", "深圳市", "南山区", "南头街道")) {
            // Each level loads after the tap on the one before, so the name is polled before it is
            // clicked.
            waitUntil(place, () -> find(picker.getWindow().getDecorView(), place) != null);
            click(find(picker.getWindow().getDecorView(), place));
        }
        // Choosing the fourth level closes the dialog by itself.
        assertFalse(picker.isShowing());
        assertEquals("广东省深圳市南山区南头街道", text(activity.getWindow().getDecorView(), R.id.tv_cable_address));

        click(activity.findViewById(R.id.tv_cable_date));
        // tv_finish accepts the picker's default date; only the year is checked, so the test does
        // not depend on the day it runs.
        click(activity.findViewById(R.id.tv_finish));
        Calendar today = Calendar.getInstance();
        String date = text(activity.getWindow().getDecorView(), R.id.tv_cable_date);
        assertTrue(date, date.startsWith(String.valueOf(today.get(Calendar.YEAR))));

        ((EditText) activity.findViewById(R.id.et_cable_content)).setText("YJV 3*95+1*50 电缆 100米");
        click(activity.findViewById(R.id.btn_commit_cable_enquiry));
        waitUntil("the screen closes", activity::isFinishing);
        assertEquals("询价提交成功", ShadowToast.getTextOfLatestToast());

        // The enquiry just sent is the first order buyerOrders returns for this buyer with 0.
        JsonObject sent = buyerOrders(buyer, 0).get(0).getAsJsonObject();
        assertEquals("YJV 3*95+1*50 电缆 100米", sent.getAsJsonObject("order").get("orgindetail").getAsString());
        assertEquals("440305", sent.getAsJsonObject("order").get("deliverystreet").getAsString());
        // Two images, because the second pick replaced the first instead of adding to it.
        assertEquals(2, sent.getAsJsonArray("orderImages").size());
        assertEquals("待处理", sent.get("orderStatusStr").getAsString());
    }

    @Test
    public void emptyTextOrNoAddressIsRefused() throws Exception {
        String buyer = loggedInNewBuyer();
        AddEnquiryCableActivity activity = Robolectric.buildActivity(AddEnquiryCableActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_cable_content)).setText("   ");
        // A text of only spaces counts as empty, and the text is checked before the address.
        click(activity.findViewById(R.id.btn_commit_cable_enquiry));
        assertEquals("请填写具体需求", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_cable_content)).setText("BV 2.5 红色 200米");
        click(activity.findViewById(R.id.btn_commit_cable_enquiry));
        assertEquals("请选择交货地点", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Neither refused submit left an order for this buyer.
        assertEquals(0, buyerOrders(buyer, -1).size());
    }
}
