/*
 * Backend helpers shared by the order and pay tests: seeding an address, placing a buy-now order
 * directly, reading back full order records and collecting EventBus messages. orders makes one
 * list call and then one detail call per listed order, answering complete records in the list's
 * order.
 */
package com.galnenia.app.ui.order;

import com.galnenia.app.TestBackend;
import com.galnenia.app.event.EventMessage;
import com.galnenia.app.ui.my.address.AddressTestSupport;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** Addresses, orders and the EventMessages the order and pay screens post, for their tests. */
public final class OrderTestSupport {

    private OrderTestSupport() {
    }

    /** Adds the user's address in Shanghai (receiver 王五) and answers the stored record. */
    public static JsonObject addAddress(String userId) throws Exception {
        // The call answers a data array; its first element is taken as the stored record, whose id
        // other tests pass on as addressId.
        return AddressTestSupport.call("v1/address/addUserAddress", "userId", userId, "receiveUser", "王五",
                "receiveTel", "13922222222", "province", "310000", "city", "310100", "area", "310104",
                "details", "漕溪北路2号", "isDefault", "true").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** An unpaid buy-now order of num of one width, as the order screen places it; answers its data. */
    public static JsonObject buyNow(String userId, String addressId, String itemId, int num) throws Exception {
        // The JSON body is built by concatenation without escaping, so the ids must not contain
        // quotes. invoceid and shopCartId are sent empty, so the order carries no invoice and is
        // tied to no cart row.
        return TestBackend.post("v1/order/directBuyForWx", "{\"userId\":\"" + userId + "\",\"addressId\":\"" + addressId
                + "\",\"invoceid\":\"\",\"orgins\":1,\"productId\":\"1001\",\"remarks\":\"\",\"itemBeans\":[{\"itemId\":\""
                + itemId + "\",\"num\":" + num + ",\"shopCartId\":\"\"}]}");
    }

    /** The user's orders on the stand-in, newest first (whole records). */
    public static List<JsonObject> orders(String userId) throws Exception {
        List<JsonObject> orders = new ArrayList<>();
        // limit=50 caps how many orders are read; each fresh user in these tests has far fewer.
        for (com.google.gson.JsonElement row : TestBackend.json("v1/order/myOrder?limit=50&userId=" + userId).getAsJsonArray("data")) {
            // List rows carry only an orderId, so each full record is fetched again from
            // admin/order/get.
            String id = row.getAsJsonObject().get("orderId").getAsString();
            orders.add(TestBackend.json("admin/order/get?orderId=" + id).getAsJsonObject("data"));
        }
        return orders;
    }

    /** Collects the EventMessages posted while registered with EventBus. */
    public static class Events {
        public final List<EventMessage> got = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage event) {
            // With a plain @Subscribe the handler runs on the posting thread, and events are kept
            // in posting order; tests check the size before reading entries.
            got.add(event);
        }
    }
}
