package com.galnenia.app.ui.order;

import com.galnenia.app.TestBackend;
import com.galnenia.app.event.EventMessage;
import com.galnenia.app.ui.my.address.AddressTestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.Subscribe;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Addresses, orders and the EventMessages the order and pay screens post, for their tests. */
public final class OrderTestSupport {

    private OrderTestSupport() {
    }

    /** Adds the user's address in Shanghai (receiver 王五) and answers the stored record. */
    public static JsonObject addAddress(String userId) throws Exception {
        return AddressTestSupport.call("v1/address/addUserAddress", "userId", userId, "receiveUser", "王五",
                "receiveTel", "13922222222", "province", "310000", "city", "310100", "area", "310104",
                "details", "漕溪北路2号", "isDefault", "true").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** POSTs a JSON body to the stand-in. */
    public static JsonObject post(String pathAndQuery, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.start() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    /** An unpaid buy-now order of num of one width, as the order screen places it; answers its data. */
    public static JsonObject buyNow(String userId, String addressId, String itemId, int num) throws Exception {
        return post("v1/order/directBuyForWx", "{\"userId\":\"" + userId + "\",\"addressId\":\"" + addressId
                + "\",\"invoceid\":\"\",\"orgins\":1,\"productId\":\"1001\",\"remarks\":\"\",\"itemBeans\":[{\"itemId\":\""
                + itemId + "\",\"num\":" + num + ",\"shopCartId\":\"\"}]}");
    }

    /** The user's orders on the stand-in, newest first (whole records). */
    public static List<JsonObject> orders(String userId) throws Exception {
        List<JsonObject> orders = new ArrayList<>();
        for (com.google.gson.JsonElement row : AddressTestSupport.json("v1/order/myOrder?limit=50&userId=" + userId).getAsJsonArray("data")) {
            String id = row.getAsJsonObject().get("orderId").getAsString();
            orders.add(AddressTestSupport.json("admin/order/get?orderId=" + id).getAsJsonObject("data"));
        }
        return orders;
    }

    /** Collects the EventMessages posted while registered with EventBus. */
    public static class Events {
        public final List<EventMessage> got = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage event) {
            got.add(event);
        }
    }
}
