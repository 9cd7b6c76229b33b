/*
 * Home area of the backend stand-in: banners, supplier brands, authorisation cards, articles (notices),
 * the wire search conditions and the recommended wires, all read from seed.json (keys banners, brands,
 * cards, articles, searchConditions, goods).
 */
package com.galnenia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeEndpoints {

    public static void register(BackendServer server) {
        server.on("v1/base/banners", call -> BackendServer.ok(server.seed.getAsJsonArray("banners")));

        // The home strip shows the recommended brands; the all-brands screen shows every brand.
        server.on("v1/base/recomendsuppbrands", call -> {
            JsonArray picked = new JsonArray();
            for (JsonElement brand : server.seed.getAsJsonArray("brands")) {
                if (flag(brand.getAsJsonObject(), "recommend")) {
                    picked.add(brand);
                }
            }
            return BackendServer.ok(picked);
        });
        server.on("v1/base/getAllSuppBrands", call -> BackendServer.ok(server.seed.getAsJsonArray("brands")));

        // The app reads the cards from the first list of a list of lists.
        server.on("v1/base/authList", call -> {
            JsonArray lists = new JsonArray();
            lists.add(server.seed.getAsJsonArray("cards"));
            return BackendServer.ok(lists);
        });

        // Shown articles, newest first, one page at a time (page from 1, limit 10 by default); count is
        // how many articles remain after this page, so 0 tells the list there is no more.
        server.on("v1/base/articles", call -> {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonElement article : server.seed.getAsJsonArray("articles")) {
                if (flag(article.getAsJsonObject(), "isshow")) {
                    JsonObject item = article.getAsJsonObject().deepCopy();
                    item.remove("content");
                    shown.add(item);
                }
            }
            shown.sort(Comparator.comparingLong((JsonObject a) -> a.get("publishdate").getAsLong()).reversed());
            return BackendServer.page(call, shown);
        });

        // One article's title and body; the body goes out entity-escaped, as the details screen unescapes it.
        server.on("v1/base/articledetails", call -> {
            String id = call.get("id", "");
            for (JsonElement element : server.seed.getAsJsonArray("articles")) {
                JsonObject article = element.getAsJsonObject();
                if (id.equals(article.get("id").getAsString())) {
                    Map<String, Object> details = new LinkedHashMap<>();
                    details.put("id", id);
                    details.put("title", article.get("title").getAsString());
                    details.put("contentString", escape(article.get("content").getAsString()));
                    List<Object> data = new ArrayList<>();
                    data.add(details);
                    return BackendServer.ok(data);
                }
            }
            return BackendServer.fail(1, "公告不存在");
        });

        server.on("v1/goods/getSeachCondition", call -> BackendServer.ok(server.seed.getAsJsonArray("searchConditions")));

        // The recommended goods, with the fields of a wire list row.
        server.on("v1/goods/recomendGoods", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement element : server.seed.getAsJsonArray("goods")) {
                JsonObject goods = element.getAsJsonObject();
                if (flag(goods, "recommend")) {
                    rows.add(listRow(goods));
                }
            }
            return BackendServer.ok(rows);
        });
    }

    /** A goods record as a wire list row (ui/bean/WireListBean.DataBean). */
    public static Map<String, Object> listRow(JsonObject goods) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", goods.get("id").getAsString());
        row.put("goodTitle", goods.get("goodTitle").getAsString());
        row.put("goodImages", goods.get("goodImages").getAsString());
        row.put("goodsSendAddress", goods.get("goodsSendAddress").getAsString());
        row.put("price", goods.get("price").getAsDouble());
        return row;
    }

    private static boolean flag(JsonObject object, String name) {
        return object.has(name) && object.get(name).getAsBoolean();
    }

    private static String escape(String html) {
        return html.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
