package com.galnenia.app.ui.wire;

import static org.junit.Assert.assertEquals;

import com.galnenia.app.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLEncoder;

/** The back-office steps of the wire order tests. */
public final class WireTestSupport {

    private WireTestSupport() {
    }

    /** An admin call that must succeed; its data. */
    public static JsonObject admin(String pathAndQuery) throws IOException {
        JsonObject answer = JsonParser.parseString(TestBackend.get(pathAndQuery)).getAsJsonObject();
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data");
    }

    /**
     * A new unpaid order of num pieces of one spec for user, to 广东省 深圳市 南山区 南头街道 科技园1号,
     * with a company invoice; its id.
     */
    public static String order(String user, String itemId, int num) throws IOException {
        return admin("admin/order/create?userId=" + user + "&itemId=" + itemId + "&num=" + num
                + "&receivername=" + q("张三") + "&receivertel=13800000002&provinceid=440000&cityid=440300"
                + "&areaid=440305&townid=440305001&details=" + q("科技园1号")
                + "&ispersonal=2&invoicetitle=" + q("深圳线缆公司")).get("id").getAsString();
    }

    /** The status of an order on the stand-in. */
    public static int status(String orderId) throws IOException {
        return admin("admin/order/get?orderId=" + orderId).get("status").getAsInt();
    }

    public static String q(String text) throws IOException {
        return URLEncoder.encode(text, "UTF-8");
    }
}
