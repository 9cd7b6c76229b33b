/*
 * Helpers shared by the enquiry tests; they drive the test backend and the IM client directly
 * rather than through screens. They log the seeded supplier in, create a buyer's enquiry and pass
 * it to suppliers, have the supplier quote, and run back-office steps. They also read the buyer's
 * orders and register and log the buyer in to IM. enquiry comes first, since the later steps need
 * the order's id; chatOf and dealerOf turn an order into the intent and the IM name that the chat
 * screens use.
 */
package com.galnenia.app.ui.enquiry;

import static com.galnenia.app.Screens.find;
import static com.galnenia.app.Screens.idle;
import static com.galnenia.app.TestBackend.enc;
import static com.galnenia.app.TestBackend.json;
import static com.galnenia.app.TestBackend.ok;
import static com.galnenia.app.TestBackend.post;
import static com.galnenia.app.TestBackend.waitUntil;

import android.content.Intent;
import android.widget.ListView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.galnenia.app.app.AppApplication;
import com.galnenia.app.ui.navigation.UserLoginHelper;
import com.galnenia.app.util.SpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The supplier, enquiries made through the backend stand-in, and the chat of an enquiry, for the enquiry tests. */
final class EnquiryTestSupport {

    /** The seeded supplier account (seed.json "users"). */
    static final String SUPPLIER_ID = "1";

    private EnquiryTestSupport() {
    }

    static void loggedInSupplier() {
        // Saves the supplier's login as the app's stored user and marks the app ready, without
        // going through any screen.
        UserLoginHelper.saveUserInfo("13800000001", "123456", "13800000001", "123456", "", SUPPLIER_ID, "1");
        AppApplication.instance.setReady(true);
    }

    /** An enquiry of the buyer as the new-enquiry screen sends it (0 待处理), with these image URLs; answers its order. */
    static JsonObject enquiry(String buyerId, String need, String... imageUrls) throws Exception {
        // Each image URL becomes a {fileurl} object in the posted body; with no URLs the body is
        // an empty array.
        JsonArray images = new JsonArray();
        for (String url : imageUrls) {
            JsonObject image = new JsonObject();
            image.addProperty("fileurl", url);
            images.add(image);
        }
        // The delivery fields are fixed, so only the buyer and the need text vary; ok fails the
        // test unless the backend accepts.
        ok(post("v1/iq/inquiryByFileUploaded?userid=" + buyerId + "&orgins=1&deliverydate=2030-01-15"
                + "&deliveryadddetail=" + enc("广东省深圳市南山区南头街道") + "&deliveryprovince=440000&deliverycity=440300"
                + "&deliverystreet=440305&deliverytown=440305001&orgindetail=" + enc(need), images.toString()));
        // Takes the first entry of the buyer's full list; every caller passes a fresh buyer, whose
        // list holds only this enquiry.
        return buyerOrders(buyerId, -1).get(0).getAsJsonObject().getAsJsonObject("order");
    }

    /** An enquiry of the buyer, passed to the suppliers with two items (1 待报价); answers its order. */
    static JsonObject enquiryAtSuppliers(String buyerId, String need, String... imageUrls) throws Exception {
        JsonObject order = enquiry(buyerId, need, imageUrls);
        // Two items are passed, so the supplier's quote screen later shows two price rows.
        String items = "[{\"mode\":\"YJV\",\"spec\":\"3*95+1*50\",\"voltage\":\"0.6/1kV\",\"standtype\":\"国标\",\"unit\":\"米\",\"requirenum\":100,\"remarks\":\"无\"},"
                + "{\"mode\":\"BV\",\"spec\":\"2.5\",\"voltage\":\"450/750V\",\"standtype\":\"国标\",\"unit\":\"米\",\"requirenum\":200,\"remarks\":\"红色\"}]";
        ok(json("admin/enquiry/toSuppliers?inquiryId=" + order.get("id").getAsString() + "&items=" + enc(items)));
        // The order was read before the pass step, so callers rely only on its id and inquiryno,
        // not on its status.
        return order;
    }

    /** The seeded supplier prices every item of the enquiry and the shipping, as the quote screen sends it (-> 2 已报价). */
    static void supplierQuotes(String inquiryId, double price, double ship) throws Exception {
        // The first quote entry of the seeded supplier for this enquiry is the one that gets
        // priced.
        JsonObject quote = json("v1/supp/getQuoteDetails?userId=" + SUPPLIER_ID + "&inquiryId=" + inquiryId)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        JsonArray details = new JsonArray();
        for (JsonElement row : quote.getAsJsonArray("quoteDetails")) {
            JsonObject detail = new JsonObject();
            detail.add("suppdetaildetailsid", row.getAsJsonObject().get("suppdetaildetailsid"));
            // Every detail gets the same unit price; e.g. a price of 10 on the two items prices
            // both at 10.
            detail.addProperty("suppDetailsPrice", price);
            details.add(detail);
        }
        JsonObject body = new JsonObject();
        body.addProperty("shipPrice", ship);
        // The quote id is copied from the field supplierquoterid into suppquoteid.
        body.add("suppquoteid", quote.get("supplierquoterid"));
        body.addProperty("userId", SUPPLIER_ID);
        body.add("details", details);
        ok(post("v1/supp/inquiryQuote", body.toString()));
    }

    /** A back-office step (admin/enquiry/...) that must pass. */
    static void backOffice(String stepAndQuery) throws Exception {
        ok(json("admin/enquiry/" + stepAndQuery));
    }

    /** The buyer's enquiries on the stand-in, all (status -1) or of one status. */
    static JsonArray buyerOrders(String buyerId, int status) throws Exception {
        // A negative status reads the full list from one endpoint; any other status reads the
        // filtered list from another.
        return json(status < 0 ? "v1/iq/getInquirtDetails?userId=" + buyerId
                : "v1/iq/getIList?userId=" + buyerId + "&status=" + status).getAsJsonArray("data");
    }

    static boolean hasOrder(JsonArray rows, String inquiryNo) {
        for (JsonElement row : rows) {
            // Matches on inquiryno; an empty array gives false.
            if (row.getAsJsonObject().getAsJsonObject("order").get("inquiryno").getAsString().equals(inquiryNo)) {
                return true;
            }
        }
        return false;
    }

    /** Registers the logged-in buyer's IM account (password 123456); answers its phone. */
    static String imRegistered() throws InterruptedException {
        String phone = (String) SpUtil.get("phone", "");
        // A one-element array lets the callback hand its code back; it stays -1 until the callback
        // answers.
        int[] registered = {-1};
        JMessageClient.register(phone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                registered[0] = code;
            }
        });
        // Only code 0 ends the wait, so a failed registration never satisfies it.
        waitUntil("IM account", () -> registered[0] == 0);
        return phone;
    }

    /** Logs the buyer with this phone in to IM, as the login screen does. */
    static void imLoggedIn(String phone) throws InterruptedException {
        UserLoginHelper.loginIm(phone, "123456", true, phone, "123456", "", (String) SpUtil.get("userid", ""), "0");
        // The login counts as done once the client reports a current user.
        waitUntil("IM login", () -> JMessageClient.getMyInfo() != null);
    }

    /** The dealer's IM name of an enquiry order. */
    static String dealerOf(JsonObject order) {
        // Prefixes the enquiry number with ldd; the order list's row sends the same value as
        // targetId.
        return "ldd" + order.get("inquiryno").getAsString();
    }

    /** The intent that opens the order's detail with its chat, as the enquiry list's row does (InquiryDetailClickListener). */
    static Intent chatOf(JsonObject order) {
        return new Intent().putExtra("inquiryId", order.get("id").getAsString()).putExtra("targetId", dealerOf(order))
                .putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY").putExtra("conv_title", "电缆询价");
    }

    /** Waits until the chat list's header (at its top) shows text. */
    static void waitForHeader(ListView list, String text) throws InterruptedException {
        waitUntil("the order header", () -> {
            // The list goes back to its top and idles on every poll, since only rows on screen can
            // be found.
            list.setSelection(0);
            idle();
            return find(list, text) != null;
        });
    }
}
