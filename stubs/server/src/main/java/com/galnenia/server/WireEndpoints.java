/*
 * Stand-in for the app's own backend, wire area: the wire goods list filtered by the search conditions
 * (seed.json "goods" and "searchConditions"), the buyer's wire orders, their detail, cancel, confirm
 * receipt and logistics, and the back-office steps no screen makes (admin/order/create, admin/order/pay,
 * admin/order/ship; admin/order/get shows one order).
 *
 * Orders live in server.state "orders", a List<Map<String, Object>> in creation order. Order creation
 * (v1/order/cartToOrder, directBuyForWx) appends to the same list, best through newOrder(...). One order:
 *   id            String   order id (the app's orderId)
 *   orderNo       String   order number shown to the user
 *   userId        String
 *   status        Integer  0 待付款, 1 待发货 (paid), 2 待收货 (shipped), 3 已到货, 5 已取消
 *   price         Double   total to pay
 *   createTime    Long     epoch millis
 *   remarks       String
 *   address       Map      receivername, receivertel, provinceid, cityid, areaid, townid (region codes), details
 *   invoice       Map      the invoice record's fields (ispersonal 0/1/2, invoicetitle, ...), or null for none
 *   items         List<Map> goodsId, itemId, goodTitle, goodImages, colorName, lengthName, unit,
 *                          itemNum (Integer), itemPrice (Double)
 *   cancelReason  String   set by cancelOrder
 *   logisticsCom, logisticsNo String, logisticsState Integer (0 在途 .. 3 签收),
 *   logisticsSteps List<Map> time, context; newest first. Set by admin/order/ship.
 */
package com.galnenia.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WireEndpoints {

    private static final String[] STATUS_TEXT = {"待付款", "待发货", "待收货", "已到货", "交易成功", "已取消"};

    private final BackendServer server;

    private WireEndpoints(BackendServer server) {
        this.server = server;
    }

    public static void register(BackendServer server) {
        server.state.putIfAbsent("orders", new ArrayList<Map<String, Object>>());
        WireEndpoints wire = new WireEndpoints(server);
        server.on("v1/goods/searchGoods", wire::searchGoods);
        server.on("v1/order/myOrder", wire::myOrders);
        server.on("v1/order/orderDetail", wire::orderDetail);
        server.on("v1/order/cancelOrder", wire::cancelOrder);
        server.on("v1/order/receiveConfirm", wire::receiveConfirm);
        server.on("v1/logistics/queryLogistics", wire::queryLogistics);
        server.on("admin/order/create", wire::adminCreate);
        server.on("admin/order/get", call -> {
            Map<String, Object> order = wire.byId(call.get("orderId", ""));
            return order == null ? BackendServer.fail(1, "no order " + call.get("orderId")) : BackendServer.ok(order);
        });
        server.on("admin/order/pay", wire::adminPay);
        server.on("admin/order/ship", wire::adminShip);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> orders(BackendServer server) {
        return (List<Map<String, Object>>) server.state.get("orders");
    }

    /** Appends an unpaid order with the given parts and returns it; the price is the sum of the items. */
    public static Map<String, Object> newOrder(BackendServer server, String userId, Map<String, Object> address,
                                               Map<String, Object> invoice, List<Map<String, Object>> items, String remarks) {
        List<Map<String, Object>> orders = orders(server);
        long now = System.currentTimeMillis();
        double price = 0;
        for (Map<String, Object> item : items) {
            price += number(item.get("itemPrice")) * number(item.get("itemNum"));
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", String.valueOf(5001 + orders.size()));
        order.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + (1000 + orders.size()));
        order.put("userId", userId);
        order.put("status", 0);
        order.put("price", Math.round(price * 100) / 100.0);
        order.put("createTime", now);
        order.put("remarks", remarks == null ? "" : remarks);
        order.put("address", address);
        order.put("invoice", invoice);
        order.put("items", items);
        orders.add(order);
        return order;
    }

    private static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
    }

    private static int status(Map<String, Object> order) {
        return (int) number(order.get("status"));
    }

    /** The goods matching every condition group that has picks (any pick of a group), one page at a time. */
    private Object searchGoods(BackendServer.Call call) {
        Map<String, String> groupOf = new HashMap<>();
        for (JsonElement group : server.seed.getAsJsonArray("searchConditions")) {
            for (JsonElement child : group.getAsJsonObject().getAsJsonArray("childs")) {
                groupOf.put(child.getAsJsonObject().get("levelid").getAsString(),
                        group.getAsJsonObject().get("levelid").getAsString());
            }
        }
        Map<String, Set<String>> picks = new HashMap<>();
        for (String id : ids(call.get("levelIds", ""))) {
            picks.computeIfAbsent(groupOf.getOrDefault(id, id), k -> new HashSet<>()).add(id);
        }
        Set<String> brands = ids(call.get("brandIds", ""));
        List<Object> found = new ArrayList<>();
        for (JsonElement element : server.seed.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            Set<String> levels = new HashSet<>();
            for (JsonElement id : goods.getAsJsonArray("levelIds")) {
                levels.add(id.getAsString());
            }
            boolean match = brands.isEmpty() || brands.contains(goods.get("brandId").getAsString());
            for (Set<String> group : picks.values()) {
                match &= !Collections.disjoint(group, levels);
            }
            if (match) {
                found.add(HomeEndpoints.listRow(goods));
            }
        }
        return BackendServer.page(call, found);
    }

    private static Set<String> ids(String list) {
        Set<String> ids = new HashSet<>();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** The user's orders, newest first, all or of one status. */
    private Object myOrders(BackendServer.Call call) {
        String userId = call.get("userId", "");
        if (userId.isEmpty()) {
            return BackendServer.fail(1, "请先登录");
        }
        String wanted = call.get("orderStatus", "");
        List<Object> rows = new ArrayList<>();
        List<Map<String, Object>> orders = orders(server);
        for (int i = orders.size() - 1; i >= 0; i--) {
            Map<String, Object> order = orders.get(i);
            if (userId.equals(order.get("userId")) && (wanted.isEmpty() || wanted.equals(String.valueOf(status(order))))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("orderId", order.get("id"));
                row.put("orderStatus", status(order));
                row.put("orderStatusStr", STATUS_TEXT[status(order)]);
                row.put("orderPrice", number(order.get("price")));
                row.put("itemList", order.get("items"));
                rows.add(row);
            }
        }
        return BackendServer.page(call, rows);
    }

    private Map<String, Object> find(BackendServer.Call call) {
        String userId = call.get("userId", "");
        String orderId = call.get("orderId", "");
        for (Map<String, Object> order : orders(server)) {
            if (orderId.equals(order.get("id")) && (userId.isEmpty() || userId.equals(order.get("userId")))) {
                return order;
            }
        }
        return null;
    }

    private Object orderDetail(BackendServer.Call call) {
        Map<String, Object> order = find(call);
        if (order == null) {
            return BackendServer.fail(1, "订单不存在");
        }
        long created = (long) number(order.get("createTime"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("orderNo", order.get("orderNo"));
        detail.put("orderStatus", status(order));
        detail.put("orderStatusStr", STATUS_TEXT[status(order)]);
        detail.put("orderDate", created);
        detail.put("orderDateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(created)));
        detail.put("itemList", order.get("items"));
        detail.put("address", order.get("address"));
        detail.put("invoice", order.get("invoice"));
        if (order.get("logisticsNo") != null) {
            detail.put("logisticsno", order.get("logisticsNo"));
            Map<String, Object> logistics = new LinkedHashMap<>();
            logistics.put("com", order.get("logisticsCom"));
            logistics.put("nu", order.get("logisticsNo"));
            detail.put("logistics", logistics);
        }
        return BackendServer.ok(Arrays.asList(detail));
    }

    /** Only an unpaid order can be cancelled, and a reason is needed. */
    private Object cancelOrder(BackendServer.Call call) {
        Map<String, Object> order = find(call);
        if (order == null) {
            return BackendServer.fail(1, "订单不存在");
        }
        String reason = call.get("canclereson", "");
        if (reason.isEmpty()) {
            return BackendServer.fail(1, "请选择取消原因");
        }
        if (status(order) != 0) {
            return BackendServer.fail(1, "该订单不能取消");
        }
        order.put("status", 5);
        order.put("cancelReason", reason);
        return BackendServer.ok(null);
    }

    /** Only a shipped order can be confirmed as received. */
    private Object receiveConfirm(BackendServer.Call call) {
        Map<String, Object> order = find(call);
        if (order == null) {
            return BackendServer.fail(1, "订单不存在");
        }
        if (status(order) != 2) {
            return BackendServer.fail(1, "订单尚未发货");
        }
        order.put("status", 3);
        return BackendServer.ok(null);
    }

    private Object queryLogistics(BackendServer.Call call) {
        String userId = call.get("userId", "");
        String number = call.get("logisticsno", "");
        for (Map<String, Object> order : orders(server)) {
            if (!number.isEmpty() && number.equals(order.get("logisticsNo"))
                    && (userId.isEmpty() || userId.equals(order.get("userId")))) {
                Map<String, Object> track = new LinkedHashMap<>();
                track.put("state", (int) number(order.get("logisticsState")));
                track.put("data", order.get("logisticsSteps"));
                return BackendServer.ok(Arrays.asList(track));
            }
        }
        return BackendServer.fail(1, "暂无物流信息");
    }

    /**
     * Back office: an unpaid order for userId of num pieces of one spec (itemId, e.g. 1001-31-22, of the
     * goods in seed.json), to the address given by provinceid/cityid/areaid/townid/details/receivername/
     * receivertel, with an invoice when invoicetitle is given (ispersonal 0/1/2).
     */
    private Object adminCreate(BackendServer.Call call) {
        String userId = call.get("userId", "");
        String itemId = call.get("itemId", "");
        if (userId.isEmpty()) {
            return BackendServer.fail(1, "userId is needed");
        }
        Map<String, Object> item = null;
        for (JsonElement goods : server.seed.getAsJsonArray("goods")) {
            Map<String, Object> found = OrderEndpoints.item(server, goods.getAsJsonObject().get("id").getAsString(), itemId,
                    Math.max(1, call.getInt("num", 1)));
            if (found != null) {
                item = found;
            }
        }
        if (item == null) {
            return BackendServer.fail(1, "no such itemId: " + itemId);
        }
        Map<String, Object> address = new LinkedHashMap<>();
        for (String key : new String[]{"receivername", "receivertel", "provinceid", "cityid", "areaid", "townid", "details"}) {
            address.put(key, call.get(key));
        }
        Map<String, Object> invoice = null;
        if (!call.get("invoicetitle", "").isEmpty()) {
            invoice = new LinkedHashMap<>();
            invoice.put("ispersonal", call.getInt("ispersonal", 0));
            invoice.put("invoicetitle", call.get("invoicetitle"));
        }
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(item);
        return BackendServer.ok(newOrder(server, userId, address, invoice, items, call.get("remarks", "")));
    }

    private Map<String, Object> byId(String orderId) {
        return BackendServer.byId(orders(server), orderId);
    }

    /** Back office: the payment of an unpaid order came in. */
    private Object adminPay(BackendServer.Call call) {
        Map<String, Object> order = byId(call.get("orderId", ""));
        if (order == null || status(order) != 0) {
            return BackendServer.fail(1, "no unpaid order " + call.get("orderId"));
        }
        order.put("status", 1);
        return BackendServer.ok(order);
    }

    /**
     * Back office: a paid order leaves with carrier com and tracking number no; steps are the tracking
     * texts, oldest first, separated by "|", an hour apart up to now.
     */
    private Object adminShip(BackendServer.Call call) {
        Map<String, Object> order = byId(call.get("orderId", ""));
        String number = call.get("no", "");
        if (order == null || status(order) != 1) {
            return BackendServer.fail(1, "no paid order " + call.get("orderId"));
        }
        if (number.isEmpty()) {
            return BackendServer.fail(1, "a tracking number (no) is needed");
        }
        List<Map<String, Object>> steps = new ArrayList<>();
        String[] texts = call.get("steps", "快件已揽收").split("\\|");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        for (int i = texts.length - 1; i >= 0; i--) {
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("time", format.format(new Date(now - (texts.length - 1 - i) * 3600_000L)));
            step.put("context", texts[i]);
            steps.add(step);
        }
        order.put("status", 2);
        order.put("logisticsCom", call.get("com", "顺丰速运"));
        order.put("logisticsNo", number);
        order.put("logisticsState", texts.length > 1 ? 0 : 1);
        order.put("logisticsSteps", steps);
        return BackendServer.ok(order);
    }
}
