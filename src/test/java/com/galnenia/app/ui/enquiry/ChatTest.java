/*
 * Drives the chat built into InquiryOrderDetailActivity under Robolectric against the test
 * backend. openChat makes a fresh buyer's enquiry, has the dealer send 20 messages before the
 * buyer's IM login, then opens the detail screen through showChat. The tests act through the
 * screen (send, the long-press menu, forward, the pull for history). They check both the rows on
 * screen and what the backend stored, read through sentOnServer. The fields are shared state that
 * openChat must set first; reopen replaces controller, activity and list with a fresh screen built
 * from the same chat intent.
 */
package com.galnenia.app.ui.enquiry;

import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.find;
import static com.galnenia.app.Screens.idle;
import static com.galnenia.app.Screens.pull;
import static com.galnenia.app.TestBackend.enc;
import static com.galnenia.app.TestBackend.json;
import static com.galnenia.app.TestBackend.loggedInNewBuyer;
import static com.galnenia.app.TestBackend.waitUntil;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.chatOf;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.dealerOf;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.enquiryAtSuppliers;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.imLoggedIn;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.imRegistered;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.waitForHeader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Message;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.jpush.activity.MessageForwardActivity;
import com.galnenia.app.ui.enquiry.detail.InquiryOrderDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The buyer chats with the dealer in the enquiry order detail. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    static {
        // Runs when the class loads, so the backend answers before the first test builds a screen.
        TestBackend.start();
    }

    /**
     * The buyer's phone, which is also the buyer's IM user name in every IM call here: register,
     * login, send target and message query.
     */
    private String phone;
    /**
     * IM name of the enquiry's dealer, used as the sender in dealerSays.
     */
    private String dealer;
    /**
     * Kept so that forward and reopen can drive the chat screen's lifecycle.
     */
    private ActivityController<InquiryOrderDetailActivity> controller;
    private InquiryOrderDetailActivity activity;
    private ListView list;
    /**
     * The intent that opened the chat; reopen builds each new screen from it.
     */
    private Intent chat;
    /**
     * The text that must show in the list header before the chat counts as open.
     */
    private String inquiryNo;

    /** A new buyer logged in to the app and to IM, with an enquiry; the dealer wrote 20 messages before. */
    private void openChat() throws Exception {
        JsonObject order = enquiryAtSuppliers(loggedInNewBuyer(), "YJV 电缆 100米");
        dealer = dealerOf(order);
        phone = imRegistered();
        // The 20 old messages are sent before the IM login below, so they are already stored when
        // the chat opens.
        for (int i = 1; i <= 20; i++) {
            dealerSays("旧消息" + i);
        }
        imLoggedIn(phone);

        chat = chatOf(order);
        inquiryNo = order.get("inquiryno").getAsString();
        showChat();
    }

    private void showChat() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its views exist when the
        // list is looked up.
        controller = Robolectric.buildActivity(InquiryOrderDetailActivity.class, chat).setup();
        activity = controller.get();
        list = (ListView) activity.findViewById(R.id.lv_chat);
        waitForHeader(list, inquiryNo);
    }

    private void dealerSays(String text) throws Exception {
        // The admin endpoint posts as the dealer and only code 0 is accepted; the text is
        // URL-encoded so Chinese text survives the query string.
        assertEquals(0, json("admin/im/send?from=" + dealer + "&to=" + phone + "&text=" + enc(text)).get("code").getAsInt());
    }

    private int rows() {
        // The adapter count includes the header views, so subtracting them leaves only message
        // rows; e.g. 18 after openChat means 18 of the 20 old messages are loaded.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    private View row(String text) {
        // A ListView only builds views for rows on screen, so it scrolls to the last row between
        // idles before searching; a row above the visible window is not found and null comes back.
        idle();
        list.setSelection(list.getCount() - 1);
        idle();
        return find(list, text);
    }

    private void send(String text) {
        EditText input = (EditText) activity.findViewById(R.id.et_chat);
        // Inserts at the cursor, so text already in the field stays around the new text.
        input.getText().insert(input.getSelectionStart(), text);
        click(activity.findViewById(R.id.btn_send));
    }

    /** Long-presses the message and picks the menu item. */
    private void menu(String message, String item) {
        row(message).performLongClick();
        // The menu is taken to be the latest dialog shown, so the long press must have opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = (ListView) dialog.findViewById(R.id.lv_menu);
        // Clicks every entry whose label equals the item; if none matches, nothing is clicked and
        // the call returns without failing.
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(items.getItemAtPosition(i))) {
                items.performItemClick(null, i, i);
            }
        }
        // Lets the work posted by the click run before the caller checks its outcome.
        idle();
    }

    /** What the server holds from this buyer to the dealer, as text (recalled ones marked). */
    private String sentOnServer() throws Exception {
        StringBuilder all = new StringBuilder();
        // Reads every message stored for the buyer, in the order the backend returns them, and
        // keeps only those the buyer sent.
        for (JsonElement e : json("admin/im/messages?user=" + phone).getAsJsonArray("data")) {
            JsonObject m = e.getAsJsonObject();
            if (m.getAsJsonObject("from").get("username").getAsString().equals(phone)) {
                // Each kept message becomes its text plus '|', prefixed by (撤回) when recalled;
                // e.g. a sent "a" and a recalled "b" give "a|(撤回)b|".
                all.append(m.get("retracted").getAsBoolean() ? "(撤回)" : "")
                        .append(m.getAsJsonObject("content").get("text").getAsString()).append('|');
            }
        }
        return all.toString();
    }

    private void waitUntilSent(String texts) throws InterruptedException {
        waitUntil("on the server: " + texts, () -> {
            try {
                // The whole string must match, so an extra or missing message or a different order
                // keeps the wait going; a failed request counts as not yet.
                return sentOnServer().equals(texts);
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void sendReceiveAndLoadHistory() throws Exception {
        openChat();
        // The first page shows 18 of the 20 old messages; the other two come only with the pull at
        // the end.
        assertEquals(18, rows());
        assertNotNull(row("旧消息20"));

        send("请问交货期多久？");
        click(activity.findViewById(R.id.btn_face));
        View firstEmoji = firstGrid((View) activity.findViewById(R.id.ly_kvml));
        firstEmoji.performClick();
        // The first emoji cell must leave U+1F600 alone in the input, which the earlier send
        // emptied.
        String smile = new String(Character.toChars(0x1F600));
        assertEquals(smile, ((EditText) activity.findViewById(R.id.et_chat)).getText().toString());
        click(activity.findViewById(R.id.btn_send));
        waitUntilSent("请问交货期多久？|" + smile + "|");
        assertNotNull(row("请问交货期多久？"));
        assertNotNull(row(smile));
        // No row may show the failure text after both sends.
        assertNull(row("发送失败"));

        dealerSays("三天内发货");
        waitUntil("the dealer's answer", () -> row("三天内发货") != null);
        // 18 old rows, the 2 sent and the dealer's answer make 21.
        assertEquals(21, rows());

        list.setSelection(0);
        idle();
        // From the top, the pull loads the older page: 21 plus 旧消息1 and 旧消息2 gives 23, and 旧消息1
        // becomes the first row under the header.
        pull(list, 100, 400);
        assertEquals(23, rows());
        assertEquals("旧消息1", text(list.getHeaderViewsCount()));
    }

    /**
     * Searches depth first for the first GridView under root and builds its cell 0 through the
     * adapter with no recycled view, so a click reaches that cell's own listener; null when there
     * is no grid, and the loop guard skips views that are not ViewGroups.
     */
    private static View firstGrid(View root) {
        if (root instanceof GridView) {
            GridView grid = (GridView) root;
            return grid.getAdapter().getView(0, null, grid);
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = firstGrid(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void copyForwardRecallAndDelete() throws Exception {
        openChat();
        send("报价单已收到");
        send("稍后付款");
        waitUntilSent("报价单已收到|稍后付款|");

        menu("旧消息20", "复制");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy must put the message text in the first clip item.
        assertEquals("旧消息20", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        forward("报价单已收到");
        waitUntilSent("报价单已收到|稍后付款|报价单已收到|");
        // 18 old rows, 2 sent and the forwarded copy make 21.
        assertEquals(21, rows());

        menu("稍后付款", "撤回");
        waitUntil("the recall", () -> row("你撤回了一条消息") != null);
        // The backend keeps the recalled message, flagged as retracted.
        assertTrue(sentOnServer().contains("(撤回)稍后付款|"));

        menu("旧消息20", "删除");
        assertNull(row("旧消息20"));
        // Only the screen is checked after delete: the row is gone and the count falls to 20.
        assertEquals(20, rows());
    }

    /** Forwards the message into the one conversation and comes back to the chat. */
    private void forward(String message) {
        menu(message, "转发");
        // The forward item must start MessageForwardActivity; the test then builds that screen
        // itself from the same intent.
        Intent forward = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageForwardActivity.class.getName(), forward.getComponent().getClassName());
        MessageForwardActivity forwardScreen = Robolectric.buildActivity(MessageForwardActivity.class, forward).setup().get();
        ListView targets = (ListView) forwardScreen.findViewById(R.id.lv_forward);
        targets.performItemClick(null, 0, 0);
        // Picking the target must close the forward screen.
        assertTrue(forwardScreen.isFinishing());
        // Pausing and resuming the chat mimics coming back to it from the forward screen; the row
        // counts checked after forward depend on this.
        controller.pause().resume();
    }

    /** How many of the chat's rows show this text. */
    private int shown(String text) {
        int n = 0;
        // Starts past the header views, because getCount includes them.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            if (text.equals(text(i))) {
                n++;
            }
        }
        return n;
    }

    /** The text of the message at this list position, null for one that isn't text. */
    private String text(int position) {
        Object content = ((Message) list.getItemAtPosition(position)).getContent();
        // Non-text content gives null, which never equals the text being counted.
        return content instanceof TextContent ? ((TextContent) content).getText() : null;
    }

    /**
     * History returns a forwarded message under the id it was sent with, so reopening shows it once;
     * once newer messages came it stays in its place in the history, not at the bottom.
     */
    @Test
    public void forwardedMessageShowsOnceAfterReopening() throws Exception {
        openChat();
        menu("旧消息20", "删除");
        send("报价单已收到");
        forward("报价单已收到");
        waitUntilSent("报价单已收到|报价单已收到|");
        // Two copies: the sent message and its forward.
        assertEquals(2, shown("报价单已收到"));
        // Logged out of IM and in again: the conversation is rebuilt from the server's history.
        JMessageClient.logout();
        imLoggedIn(phone);
        // The count is checked after two reopenings, so a copy added on each opening would show.
        for (int i = 0; i < 2; i++) {
            reopen();
        }
        assertEquals(2, shown("报价单已收到"));

        for (int i = 1; i <= 20; i++) {
            dealerSays("规格表第" + i + "页");
        }
        waitUntil("the dealer's pages", () -> row("规格表第20页") != null);
        // After 20 newer dealer messages, the newest one must be the last row on every reopening.
        for (int i = 0; i < 2; i++) {
            reopen();
            assertEquals("规格表第20页", text(list.getCount() - 1));
        }
        list.setSelection(0);
        idle();
        pull(list, 100, 400);
        // Loading older history with the pull must not bring in a third copy.
        assertEquals(2, shown("报价单已收到"));
    }

    private void reopen() throws InterruptedException {
        // Back press and the full teardown come before showChat builds a new screen and replaces
        // controller, activity and list.
        activity.onBackPressed();
        controller.pause().stop().destroy();
        showChat();
    }
}
