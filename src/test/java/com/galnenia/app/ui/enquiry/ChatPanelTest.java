/*
 * Sends one message of each kind from the chat's function panel (a picture, a camera photo, a
 * location and a file) and checks both what the dealer's IM account received and the rows the chat
 * list shows. Setup creates an enquiry that has reached suppliers, registers its dealer with IM,
 * logs the buyer in and grants the permissions the panel's screens ask for. It then writes an
 * image to Pictures and a text file to Download for the pickers to find. Each panel entry starts a
 * screen for result: panel builds it, the test fills it in and taps send, and returnTo hands the
 * result back to the chat and waits for one new row.
 */
package com.galnenia.app.ui.enquiry;

import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.find;
import static com.galnenia.app.Screens.idle;
import static com.galnenia.app.TestBackend.json;
import static com.galnenia.app.TestBackend.loggedInNewBuyer;
import static com.galnenia.app.TestBackend.waitUntil;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.chatOf;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.dealerOf;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.enquiryAtSuppliers;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.imLoggedIn;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.imRegistered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.enquiry.detail.InquiryOrderDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** From the chat's function panel the buyer sends a picture, a photo, a location and a file. */
@RunWith(RobolectricTestRunner.class)
public class ChatPanelTest {

    static {
        TestBackend.start();
    }

    /**
     * The chat under test; panel and returnTo both read its views and the intents it started.
     */
    private InquiryOrderDetailActivity chat;
    /**
     * User name of the dealer whose inbox received reads.
     */
    private String dealer;

    @Test
    public void sendPicturePhotoLocationAndFile() throws Exception {
        JsonObject order = enquiryAtSuppliers(loggedInNewBuyer(), "BV 2.5 200米");
        dealer = dealerOf(order);
        // The dealer is registered with IM so it can receive; then the buyer is logged in to IM.
        json("admin/im/register?username=" + dealer);
        imLoggedIn(imRegistered());
        // Granted up front so that none of the four screens stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(pictures, "cable.png"))) {
            // A real 60 × 40 PNG, the image the picker grid offers at position 0.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        // Written as UTF-8 in the Download folder that the file screen browses.
        Files.write(new File(downloads, "合同.txt").toPath(), "电缆采购合同".getBytes(StandardCharsets.UTF_8));

        chat = Robolectric.buildActivity(InquiryOrderDetailActivity.class, chatOf(order)).setup().get();
        // Opens the function panel whose grid panel taps.
        click(chat.findViewById(R.id.btn_multimedia));

        // a picture from storage
        Activity picker = panel(0);
        ((GridView) picker.findViewById(R.id.gv_picker_images)).performItemClick(null, 0, 0);
        click(picker.findViewById(R.id.btn_picker_send));
        returnTo(picker);
        // a photo
        Activity camera = panel(1);
        click(camera.findViewById(R.id.btn_camera_shutter));
        returnTo(camera);
        // a location typed into the map stand-in
        Activity map = panel(2);
        ((EditText) map.findViewById(R.id.et_location_latitude)).setText("22.5431");
        ((EditText) map.findViewById(R.id.et_location_longitude)).setText("113.9298");
        ((EditText) map.findViewById(R.id.et_location_address)).setText("深圳市南山区南头街道");
        click(map.findViewById(R.id.btn_location_send));
        returnTo(map);
        // a file: the Download folder, then the file
        Activity files = panel(3);
        ListView list = (ListView) files.findViewById(R.id.lv_files);
        // Tapping the folder refills the list with its contents, so the file's position is looked
        // up only after that tap.
        list.performItemClick(null, position(list, "Download"), 0);
        list.performItemClick(null, position(list, "合同.txt"), 0);
        click(files.findViewById(R.id.btn_file_send));
        returnTo(files);

        // Delivery to the dealer is polled; received gives an empty array while the inbox cannot
        // be read.
        waitUntil("all four at the dealer", () -> received().size() == 4);
        JsonArray got = received();
        // The dealer's messages are in send order: picture, photo, location, file.
        assertEquals("image", type(got, 0));
        assertEquals("image", type(got, 1));
        assertEquals("深圳市南山区南头街道", content(got, 2).get("address").getAsString());
        assertEquals(22.5431, content(got, 2).get("latitude").getAsDouble(), 1e-9);
        assertEquals("合同.txt", content(got, 3).get("fileName").getAsString());
        // The photo was uploaded: its mediaID resolves through im/media with code 0.
        assertEquals(0, json("im/media?id=" + content(got, 1).get("mediaID").getAsString()).get("code").getAsInt());

        ListView rows = (ListView) chat.findViewById(R.id.lv_chat);
        // Scrolling to the last row and idling lays out the newest rows so find can reach them.
        rows.setSelection(rows.getCount() - 1);
        idle();
        // Header rows are left out of the count, leaving the four sent messages.
        assertEquals(4, rows.getCount() - rows.getHeaderViewsCount());
        assertNotNull(find(rows, "[位置] 深圳市南山区南头街道"));
        assertNotNull(find(rows, "[文件] 合同.txt"));
        for (int i = 0; i < 2; i++) {
            // the two pictures' rows (the list is short while the panel is open)
            ImageView image = (ImageView) rows.getAdapter().getView(rows.getHeaderViewsCount() + i, null, rows)
                    .findViewById(R.id.iv_chat_image);
            assertTrue(image.getVisibility() == View.VISIBLE && image.getDrawable() != null);
        }
    }

    /** Taps the panel entry; answers the screen it opened. */
    private Activity panel(int position) {
        GridView apps = (GridView) chat.findViewById(R.id.gv_chat_apps);
        // Entries by position: 0 picture, 1 camera, 2 location, 3 file.
        apps.performItemClick(null, position, 0);
        idle();
        // Consumes the started request, so each entry is checked against the screen it started.
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull("no screen for panel entry " + position, started);
        // Built from the very intent the chat started, so the screen's getIntent is the request
        // that returnTo pairs its result with.
        return Robolectric.buildActivity(classOf(started.intent), started.intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The intent names the class only as a string, so it is loaded here to build the
            // activity.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the finished screen's result back to the chat, as the system does; waits for the new row. */
    private void returnTo(Activity screen) throws InterruptedException {
        // Each screen must have finished itself on send before its result is handed back.
        assertTrue(screen.isFinishing());
        ListView rows = (ListView) chat.findViewById(R.id.lv_chat);
        // Row count before the result, which must add exactly one row.
        int before = rows.getCount();
        shadowOf(chat).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        waitUntil("the new row", () -> rows.getCount() == before + 1);
    }

    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            // lv_files items are File objects, matched on their bare name.
            if (((File) list.getItemAtPosition(i)).getName().equals(name)) {
                return i;
            }
        }
        // A missing name fails the test here instead of tapping a wrong row.
        throw new AssertionError("no " + name);
    }

    /** The messages the dealer holds from the buyer, oldest first. */
    private JsonArray received() {
        try {
            // Catching every failure keeps waitUntil polling instead of ending the test on an
            // early error.
            return json("admin/im/messages?user=" + dealer).getAsJsonArray("data");
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    private static String type(JsonArray messages, int i) {
        return messages.get(i).getAsJsonObject().get("contentType").getAsString();
    }

    private static JsonObject content(JsonArray messages, int i) {
        return messages.get(i).getAsJsonObject().getAsJsonObject("content");
    }
}
