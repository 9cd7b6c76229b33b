/*
 * Stand-in for the app's own backend, order area: placing orders from the cart (v1/order/cartToOrder,
 * the ordered rows leave the cart) or by buy-now (v1/order/directBuyForWx), and starting a payment
 * (v1/pay/gotoPay: the Alipay order string or the WeChat pay request fields, computed from the order).
 * Orders go to WireEndpoints' list (server.state "orders") in status 0 待付款; prices come from seed.json
 * "goods", not from the app. Nothing here marks an order paid: the pay services are stand-ins that
 * answer unpaid (admin/order/pay is the back-office step).
 */
package com.galnenia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class OrderEndpoints {

    static final String ALIPAY_APP_ID = "2019000000000000";
    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String WECHAT_PARTNER_ID = "1500000000";
    /** The merchant key the WeChat request is signed with (the stand-in's own). */
    private static final String WECHAT_KEY = "galnenia-stand-in-merchant-key";

    private final BackendServer server;

    private OrderEndpoints(BackendServer server) {
        this.server = server;
    }

    public static void register(BackendServer server) {
        server.state.putIfAbsent("orders", new ArrayList<Map<String, Object>>());
        OrderEndpoints o = new OrderEndpoints(server);
        server.on("v1/order/cartToOrder", o::cartToOrder);
        server.on("v1/order/directBuyForWx", o::directBuy);
        server.on("v1/pay/gotoPay", o::gotoPay);
    }

    /** Query userId, addressId, invoceid, remarks; body [{num, shopCartId, itemId}] of the user's cart rows. */
    private Object cartToOrder(BackendServer.Call call) {
        String userId = call.get("userId", "");
        List<Map<String, Object>> cart = CartEndpoints.cartOf(server, userId);
        if (cart == null) {
            return BackendServer.fail(2, "请先登录");
        }
        Map<String, Object> address = address(userId, call.get("addressId", ""));
        if (address == null) {
            return BackendServer.fail(1, "请选择收货地址");
        }
        String invoiceId = call.get("invoceid", "");
        Map<String, Object> invoice = invoice(userId, invoiceId);
        if (!invoiceId.isEmpty() && invoice == null) {
            return BackendServer.fail(1, "发票不存在");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        Set<String> rowIds = new HashSet<>();
        for (JsonElement element : array(call.json)) {
            JsonObject line = element.getAsJsonObject();
            String rowId = string(line, "shopCartId");
            Map<String, Object> row = BackendServer.byId(cart, rowId);
            if (row == null || !rowIds.add(rowId)) {
                return BackendServer.fail(1, "购物车中没有该商品");
            }
            Map<String, Object> item = item(server, String.valueOf(row.get("productid")), string(line, "itemId"), number(line));
            if (item == null || !item.get("itemId").equals(row.get("productitemid"))) {
                return BackendServer.fail(1, "规格不存在或数量有误");
            }
            items.add(item);
        }
        if (items.isEmpty()) {
            return BackendServer.fail(1, "请选择要购买的商品");
        }
        cart.removeIf(row -> rowIds.contains(row.get("id")));
        Map<String, Object> order = WireEndpoints.newOrder(server, userId, address, invoice, items, call.get("remarks", ""));
        return BackendServer.ok(Collections.singletonList(created(order)));
    }

    /** Body {userId, addressId, invoceid, remarks, productId, itemBeans:[{itemId, num}]}: widths of one product. */
    private Object directBuy(BackendServer.Call call) {
        String userId = call.get("userId", "");
        if (CartEndpoints.cartOf(server, userId) == null) {
            return BackendServer.fail(2, "请先登录");
        }
        Map<String, Object> address = address(userId, call.get("addressId", ""));
        if (address == null) {
            return BackendServer.fail(1, "请选择收货地址");
        }
        String invoiceId = call.get("invoceid", "");
        Map<String, Object> invoice = invoice(userId, invoiceId);
        if (!invoiceId.isEmpty() && invoice == null) {
            return BackendServer.fail(1, "发票不存在");
        }
        JsonElement lines = call.json != null && call.json.isJsonObject() ? call.json.getAsJsonObject().get("itemBeans") : null;
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement element : array(lines)) {
            JsonObject line = element.getAsJsonObject();
            Map<String, Object> item = item(server, call.get("productId", ""), string(line, "itemId"), number(line));
            if (item == null) {
                return BackendServer.fail(1, "规格不存在或数量有误");
            }
            items.add(item);
        }
        if (items.isEmpty()) {
            return BackendServer.fail(1, "请选择要购买的商品");
        }
        Map<String, Object> order = WireEndpoints.newOrder(server, userId, address, invoice, items, call.get("remarks", ""));
        return BackendServer.ok(Collections.singletonList(created(order)));
    }

    /** userId, orderId, payMethod 1 Alipay / 2 WeChat: what the app hands to the pay service for an unpaid order. */
    private Object gotoPay(BackendServer.Call call) {
        Map<String, Object> order = null;
        for (Map<String, Object> o : WireEndpoints.orders(server)) {
            if (o.get("id").equals(call.get("orderId", "")) && o.get("userId").equals(call.get("userId", ""))) {
                order = o;
            }
        }
        if (order == null) {
            return BackendServer.fail(1, "订单不存在");
        }
        if (((Number) order.get("status")).intValue() != 0) {
            return BackendServer.fail(1, "订单不是待付款状态");
        }
        String amount = String.format("%.2f", ((Number) order.get("price")).doubleValue());
        if ("1".equals(call.get("payMethod"))) {
            return BackendServer.ok(Collections.singletonList(alipayOrderString(order, amount)));
        }
        if ("2".equals(call.get("payMethod"))) {
            return BackendServer.ok(Collections.singletonList(wechatRequest(order, amount)));
        }
        return BackendServer.fail(1, "请选择支付方式");
    }

    /** Alipay's app-pay order string: the sorted, URL-encoded parameters and their signature. */
    private static String alipayOrderString(Map<String, Object> order, String amount) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", (String) order.get("orderNo"));
        biz.addProperty("total_amount", amount);
        biz.addProperty("subject", "订单" + order.get("orderNo"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", ALIPAY_APP_ID);
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(p.getKey()).append('=').append(p.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(p.getKey()).append('=').append(encode(p.getValue()));
        }
        // The sign is only a Base64 SHA-256 digest of the sorted plain string, made with no key.
        // Alipay's sign_type RSA2 instead means an RSA signature over that string with the
        // merchant's private key, so Alipay would reject this sign.
        String sign = Base64.getEncoder().encodeToString(digest("SHA-256", plain.toString()));
        return encoded + "&sign=" + encode(sign);
    }

    /** The fields of WeChat's PayReq for the order, signed as WeChat asks (MD5 of the sorted fields and the key). */
    private static Map<String, Object> wechatRequest(Map<String, Object> order, String amount) {
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", WECHAT_APP_ID);
        fields.put("partnerid", WECHAT_PARTNER_ID);
        // Alipay and WeChat behave differently here. Alipay gets its prepayid from WeChat's
        // unified-order call. This code instead makes up the prepayid locally as "wx" plus the
        // first 28 hex digits of the MD5 of orderNo, "|" and the amount. The same order and amount
        // therefore always give the same id, and WeChat has never issued it.
        fields.put("prepayid", "wx" + hex(digest("MD5", order.get("orderNo") + "|" + amount)).substring(0, 28));
        fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        fields.put("package", "Sign=WXPay");
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            plain.append(f.getKey()).append('=').append(f.getValue()).append('&');
        }
        String sign = hex(digest("MD5", plain + "key=" + WECHAT_KEY)).toUpperCase();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appid", fields.get("appid"));
        data.put("partnerid", fields.get("partnerid"));
        data.put("prepayid", fields.get("prepayid"));
        data.put("noncestr", fields.get("noncestr"));
        data.put("timestamp", fields.get("timestamp"));
        data.put("extend", fields.get("package"));
        data.put("sign", sign);
        return data;
    }

    /** One order line from the seed goods: the width itemId of product goodsId, num of it; null if unknown. */
    static Map<String, Object> item(BackendServer server, String goodsId, String itemId, int num) {
        JsonObject goods = CartEndpoints.findGoods(server, goodsId);
        JsonObject[] found = goods == null || num <= 0 ? null : CartEndpoints.findItem(goods, itemId);
        if (found == null) {
            return null;
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("goodsId", goodsId);
        item.put("itemId", itemId);
        item.put("goodTitle", goods.get("goodTitle").getAsString());
        item.put("goodImages", goods.get("goodImages").getAsString());
        item.put("colorName", found[0].get("levelName").getAsString());
        item.put("lengthName", found[1].get("levelName").getAsString());
        item.put("unit", goods.get("unit").getAsString());
        item.put("itemNum", num);
        item.put("itemPrice", found[1].get("price").getAsDouble());
        return item;
    }

    /** A copy of the user's address with that id in the order's address shape, or null. */
    private Map<String, Object> address(String userId, String addressId) {
        Map<String, Object> a = BackendServer.byId(server.userList("address.byUser", userId), addressId);
        if (a == null) {
            return null;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String key : new String[]{"receivername", "receivertel", "provinceid", "cityid", "areaid", "townid", "details"}) {
            copy.put(key, a.get(key));
        }
        return copy;
    }

    /** A copy of the user's invoice with that id, or null. */
    private Map<String, Object> invoice(String userId, String invoiceId) {
        Map<String, Object> i = BackendServer.byId(server.userList("invoice.byUser", userId), invoiceId);
        return i == null ? null : new LinkedHashMap<>(i);
    }

    /** What the app reads of a new order (GoodsOrderCommitBean.DataBean). */
    private static Map<String, Object> created(Map<String, Object> order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", order.get("id"));
        data.put("orderno", order.get("orderNo"));
        data.put("orderprice", order.get("price"));
        data.put("orderstatus", order.get("status"));
        data.put("remarks", order.get("remarks"));
        return data;
    }

    private static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int number(JsonObject o) {
        try {
            return o.has("num") ? o.get("num").getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }
}
