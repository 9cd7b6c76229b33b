/*
 * Back-office calls for the wire order tests. Every call goes through admin, which passes the
 * response through ok and answers its data object. order creates an order with a fixed receiver,
 * address codes and invoice, and answers its id; status reads an order's current status.
 */
package com.galnenia.app.ui.wire;

import static com.galnenia.app.TestBackend.enc;
import static com.galnenia.app.TestBackend.json;
import static com.galnenia.app.TestBackend.ok;

import com.google.gson.JsonObject;

import java.io.IOException;

/** The back-office steps of the wire order tests. */
public final class WireTestSupport {

    private WireTestSupport() {
    }

    /** An admin call that must succeed; its data. */
    public static JsonObject admin(String pathAndQuery) throws IOException {
        // ok is applied before data is taken, so a failing call stops the test at this point.
        return ok(json(pathAndQuery)).getAsJsonObject("data");
    }

    /**
     * A new unpaid order of num pieces of one spec for user, to 广东省 深圳市 南山区 南头街道 科技园1号,
     * with a company invoice; its id.
     */
    public static String order(String user, String itemId, int num) throws IOException {
        // Chinese values go through enc because they are query parameters; ispersonal=2 is what
        // the detail test expects to read as 普通发票（单位）.
        return admin("admin/order/create?userId=" + user + "&itemId=" + itemId + "&num=" + num
                + "&receivername=" + enc("张三") + "&receivertel=13800000002&provinceid=440000&cityid=440300"
                + "&areaid=440305&townid=440305001&details=" + enc("科技园1号")
                + "&ispersonal=2&invoicetitle=" + enc("深圳线缆公司")).get("id").getAsString();
    }

    /** The status of an order on the stand-in. */
    public static int status(String orderId) throws IOException {
        return admin("admin/order/get?orderId=" + orderId).get("status").getAsInt();
    }
}
