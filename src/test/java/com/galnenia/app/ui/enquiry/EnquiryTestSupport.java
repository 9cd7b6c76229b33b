package com.galnenia.app.ui.enquiry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnenia.app.TestBackend;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.ui.navigation.UserLoginHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Users, enquiries made through the backend stand-in, and screen helpers for the enquiry tests. */
final class EnquiryTestSupport {

    /** The seeded supplier account (seed.json "users"). */
    static final String SUPPLIER_ID = "1";

    private EnquiryTestSupport() {
    }

    /** Registers a new buyer through the stand-in and logs the app in as that user; answers its id. */
    static String loggedInNewBuyer() throws Exception {
        String id = TestBackend.loggedInNewUser();
        AppApplication.instance.setReady(true);
        return id;
    }

    static void loggedInSupplier() {
        UserLoginHelper.saveUserInfo("13800000001", "123456", "13800000001", "123456", "", SUPPLIER_ID, "1");
        AppApplication.instance.setReady(true);
    }

    /** An enquiry of the buyer as the new-enquiry screen sends it (0 待处理), with these image URLs; answers its order. */
    static JsonObject enquiry(String buyerId, String need, String... imageUrls) throws Exception {
        JsonArray images = new JsonArray();
        for (String url : imageUrls) {
            JsonObject image = new JsonObject();
            image.addProperty("fileurl", url);
            images.add(image);
        }
        assertEquals(0, post("v1/iq/inquiryByFileUploaded?userid=" + buyerId + "&orgins=1&deliverydate=2030-01-15"
                + "&deliveryadddetail=" + enc("广东省深圳市南山区南头街道") + "&deliveryprovince=440000&deliverycity=440300"
                + "&deliverystreet=440305&deliverytown=440305001&orgindetail=" + enc(need), images.toString()).get("code").getAsInt());
        return buyerOrders(buyerId, -1).get(0).getAsJsonObject().getAsJsonObject("order");
    }

    /** An enquiry of the buyer, passed to the suppliers with two items (1 待报价); answers its order. */
    static JsonObject enquiryAtSuppliers(String buyerId, String need, String... imageUrls) throws Exception {
        JsonObject order = enquiry(buyerId, need, imageUrls);
        String items = "[{\"mode\":\"YJV\",\"spec\":\"3*95+1*50\",\"voltage\":\"0.6/1kV\",\"standtype\":\"国标\",\"unit\":\"米\",\"requirenum\":100,\"remarks\":\"无\"},"
                + "{\"mode\":\"BV\",\"spec\":\"2.5\",\"voltage\":\"450/750V\",\"standtype\":\"国标\",\"unit\":\"米\",\"requirenum\":200,\"remarks\":\"红色\"}]";
        assertEquals(0, json("admin/enquiry/toSuppliers?inquiryId=" + order.get("id").getAsString()
                + "&items=" + enc(items)).get("code").getAsInt());
        return order;
    }

    /** The seeded supplier prices every item of the enquiry and the shipping, as the quote screen sends it (-> 2 已报价). */
    static void supplierQuotes(String inquiryId, double price, double ship) throws Exception {
        JsonObject quote = json("v1/supp/getQuoteDetails?userId=" + SUPPLIER_ID + "&inquiryId=" + inquiryId)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        JsonArray details = new JsonArray();
        for (JsonElement row : quote.getAsJsonArray("quoteDetails")) {
            JsonObject detail = new JsonObject();
            detail.add("suppdetaildetailsid", row.getAsJsonObject().get("suppdetaildetailsid"));
            detail.addProperty("suppDetailsPrice", price);
            details.add(detail);
        }
        JsonObject body = new JsonObject();
        body.addProperty("shipPrice", ship);
        body.add("suppquoteid", quote.get("supplierquoterid"));
        body.addProperty("userId", SUPPLIER_ID);
        body.add("details", details);
        assertEquals(0, post("v1/supp/inquiryQuote", body.toString()).get("code").getAsInt());
    }

    /** A back-office step (admin/enquiry/...) that must pass. */
    static void backOffice(String stepAndQuery) throws Exception {
        JsonObject answer = json("admin/enquiry/" + stepAndQuery);
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
    }

    /** The buyer's enquiries on the stand-in, all (status -1) or of one status. */
    static JsonArray buyerOrders(String buyerId, int status) throws Exception {
        return json(status < 0 ? "v1/iq/getInquirtDetails?userId=" + buyerId
                : "v1/iq/getIList?userId=" + buyerId + "&status=" + status).getAsJsonArray("data");
    }

    static boolean hasOrder(JsonArray rows, String inquiryNo) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().getAsJsonObject("order").get("inquiryno").getAsString().equals(inquiryNo)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject json(String pathAndQuery) throws Exception {
        return TestBackend.json(pathAndQuery);
    }

    static JsonObject post(String pathAndQuery, String body) throws Exception {
        return TestBackend.post(pathAndQuery, body);
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** Every view with this id under root, in layout order (the rows of a list). */
    static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The shown TextView under root with exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        TestBackend.waitUntil(what, condition);
    }
}
