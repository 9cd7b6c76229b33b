/*
 * Stand-in for the app's own backend, cart area: product details and properties (v1/goods/details,
 * v1/goods/goodsprop, from seed.json "goods") and the carts (v1/cart/*). The carts live in
 * server.state "cart.carts": Map userId -> List of rows (Map with the fields of the app's
 * CartListBean.DataBean); a row's "id" is the shopCartId the app sends back to delete or order it.
 */
package com.galnenia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CartEndpoints {

    private final BackendServer server;
    private int nextRowId = 1;

    private CartEndpoints(BackendServer server) {
        this.server = server;
    }

    public static void register(BackendServer server) {
        server.state.put("cart.carts", new HashMap<String, List<Map<String, Object>>>());
        CartEndpoints cart = new CartEndpoints(server);
        server.on("v1/goods/details", cart::details);
        server.on("v1/goods/goodsprop", cart::goodsProp);
        server.on("v1/cart/addMultToCarts", cart::addMultToCarts);
        server.on("v1/cart/getShopCartList", cart::shopCartList);
        server.on("v1/cart/getCartNum", cart::cartNum);
        server.on("v1/cart/delet", cart::delete);
    }

    /** The goods record of seed.json with that id, or null. */
    static JsonObject findGoods(BackendServer server, String id) {
        for (JsonElement element : server.seed.getAsJsonArray("goods")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The cart rows of a known user, or null when no user has that id. */
    static List<Map<String, Object>> cartOf(BackendServer server, String userId) {
        return server.userList("cart.carts", userId);
    }

    private Object details(BackendServer.Call call) {
        JsonObject goods = findGoods(server, call.get("id", ""));
        if (goods == null) {
            return BackendServer.fail(1, "商品不存在");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "goodTitle", "goodImages", "goodsInfo", "goodsSendAddress", "price", "unit", "pics", "props"}) {
            data.add(key, goods.get(key));
        }
        return BackendServer.ok(Collections.singletonList(data));
    }

    private Object goodsProp(BackendServer.Call call) {
        JsonObject goods = findGoods(server, call.get("id", ""));
        if (goods == null) {
            return BackendServer.fail(1, "商品不存在");
        }
        JsonObject data = new JsonObject();
        data.add("priceRange", goods.get("priceRange"));
        data.add("colors", goods.get("colors").deepCopy());
        return BackendServer.ok(Collections.singletonList(data));
    }

    /** Body [{"num":n,"itemId":child id}] for one product; a width already in the cart gets the quantity added. */
    private Object addMultToCarts(BackendServer.Call call) {
        List<Map<String, Object>> rows = cartOf(server, call.get("userId", ""));
        if (rows == null) {
            return BackendServer.fail(2, "请先登录");
        }
        JsonObject goods = findGoods(server, call.get("productId", ""));
        if (goods == null) {
            return BackendServer.fail(1, "商品不存在");
        }
        Map<String, Integer> wanted = new LinkedHashMap<>();
        if (call.json != null && call.json.isJsonArray()) {
            for (JsonElement element : call.json.getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                int num = item.has("num") ? item.get("num").getAsInt() : 0;
                String itemId = item.has("itemId") ? item.get("itemId").getAsString() : "";
                if (num < 0 || findItem(goods, itemId) == null) {
                    return BackendServer.fail(1, "规格不存在或数量有误");
                }
                if (num > 0) {
                    wanted.merge(itemId, num, Integer::sum);
                }
            }
        }
        if (wanted.isEmpty()) {
            return BackendServer.fail(1, "请选择规格和数量");
        }
        for (Map.Entry<String, Integer> entry : wanted.entrySet()) {
            Map<String, Object> row = null;
            for (Map<String, Object> r : rows) {
                if (entry.getKey().equals(r.get("productitemid"))) {
                    row = r;
                }
            }
            if (row == null) {
                row = newRow(goods, entry.getKey(), call.get("userId"));
                rows.add(row);
            }
            row.put("itemnum", (Integer) row.get("itemnum") + entry.getValue());
        }
        return BackendServer.ok(null);
    }

    private Map<String, Object> newRow(JsonObject goods, String itemId, String userId) {
        JsonObject[] found = findItem(goods, itemId);
        JsonObject color = found[0];
        JsonObject width = found[1];
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(nextRowId++));
        row.put("owner", userId);
        row.put("productid", goods.get("id").getAsString());
        row.put("productname", goods.get("goodTitle").getAsString());
        row.put("producttitle", goods.get("goodTitle").getAsString());
        row.put("fileurl", goods.get("goodImages").getAsString());
        row.put("productitemid", itemId);
        row.put("colorid", color.get("levelid").getAsString());
        row.put("colorname", color.get("levelName").getAsString());
        row.put("lenthid", width.get("levelid").getAsString());
        row.put("lengthname", width.get("levelName").getAsString());
        row.put("itemprice", width.get("price").getAsDouble());
        row.put("itemnum", 0);
        return row;
    }

    /** The colour and width (child) of a product's item id, or null. */
    static JsonObject[] findItem(JsonObject goods, String itemId) {
        for (JsonElement c : goods.getAsJsonArray("colors")) {
            JsonArray childs = c.getAsJsonObject().getAsJsonArray("childs");
            for (JsonElement w : childs) {
                if (w.getAsJsonObject().get("id").getAsString().equals(itemId)) {
                    return new JsonObject[]{c.getAsJsonObject(), w.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** All rows of the user's cart, oldest first; count is the number of rows (the cart badge). */
    private Object shopCartList(BackendServer.Call call) {
        List<Map<String, Object>> rows = cartOf(server, call.get("userId", ""));
        if (rows == null) {
            return BackendServer.fail(2, "请先登录");
        }
        return BackendServer.ok(new ArrayList<>(rows), rows.size());
    }

    /** No user id (logged out) answers 0, as no user has anything in a cart. */
    private Object cartNum(BackendServer.Call call) {
        String userId = call.get("userId", "");
        List<Map<String, Object>> rows = cartOf(server, userId);
        if (rows == null && !userId.isEmpty()) {
            return BackendServer.fail(2, "请先登录");
        }
        return BackendServer.ok(null, rows == null ? 0 : rows.size());
    }

    /** Body [{"shopCartId":row id}]: removes those rows of the user's own cart. */
    private Object delete(BackendServer.Call call) {
        List<Map<String, Object>> rows = cartOf(server, call.get("userId", ""));
        if (rows == null) {
            return BackendServer.fail(2, "请先登录");
        }
        Set<String> ids = new HashSet<>();
        if (call.json != null && call.json.isJsonArray()) {
            for (JsonElement element : call.json.getAsJsonArray()) {
                JsonElement id = element.getAsJsonObject().get("shopCartId");
                if (id != null && !id.isJsonNull()) {
                    ids.add(id.getAsString());
                }
            }
        }
        if (ids.isEmpty()) {
            return BackendServer.fail(1, "请选择要删除的商品");
        }
        Set<Object> own = new HashSet<>();
        for (Map<String, Object> row : rows) {
            own.add(row.get("id"));
        }
        if (!own.containsAll(ids)) {
            return BackendServer.fail(1, "购物车中没有该商品");
        }
        rows.removeIf(row -> ids.contains(row.get("id")));
        return BackendServer.ok(null);
    }
}
