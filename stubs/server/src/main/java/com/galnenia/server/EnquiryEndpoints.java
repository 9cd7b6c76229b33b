/*
 * Stand-in for the app's own backend, enquiry area: a buyer's cable enquiries (v1/iq/*, image
 * uploads v1/upload/inquiryImage) and the suppliers' quotes (v1/supp/*). Enquiries live in
 * server.state "enquiry.orders" (List of Map), uploaded files in "enquiry.files" (name -> bytes,
 * served at files/enquiry?name=).
 * An enquiry's status: 0 待处理, 1 待报价, 2 已报价, 3 待付款, 4 备货中, 5 已发货, 6 已到货.
 * Back-office steps no screen makes (see README):
 *   admin/enquiry/toSuppliers?inquiryId=&items=[{mode,spec,voltage,standtype,unit,requirenum,remarks}]
 *       writes the items of a 待处理 enquiry and passes it to every supplier (quoteUser "1"): 0 -> 1;
 *   admin/enquiry/price?inquiryId=&contracts=url1,url2[&supplierId=]
 *       takes a quote (the given supplier's, else the lowest total) and attaches the contracts: -> 3;
 *   admin/enquiry/paid?inquiryId=   the payment credit is accepted: 3 -> 4;
 *   admin/enquiry/ship?inquiryId=   the goods are sent: 4 -> 5.
 * A supplier's first quote moves the enquiry from 1 to 2; the buyer's receipt moves 4 or 5 to 6.
 */
package com.galnenia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EnquiryEndpoints {

    static final String[] STATUS = {"待处理", "待报价", "已报价", "待付款", "备货中", "已发货", "已到货"};
    /** How long suppliers may quote after the back office passes an enquiry on. */
    private static final long QUOTE_DAYS = 3;

    private final BackendServer server;
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    private EnquiryEndpoints(BackendServer server) {
        this.server = server;
    }

    public static void register(BackendServer server) {
        EnquiryEndpoints e = new EnquiryEndpoints(server);
        server.state.put("enquiry.orders", e.orders);
        server.state.put("enquiry.files", e.files);
        server.on("v1/upload/inquiryImage", call -> e.upload(call, "inquiry"));
        server.on("v1/iq/inquiryByFileUploaded", e::create);
        server.on("v1/iq/getInquirtDetails", call -> e.list(call, -1));
        server.on("v1/iq/getIList", call -> e.list(call, call.getInt("status", -2)));
        server.on("v1/iq/inquirtDetails", e::details);
        server.on("v1/iq/uploadPayCredit", e::uploadPayCredit);
        server.on("v1/iq/confirmReceive", e::confirmReceive);
        server.on("v1/supp/getAllQuoteList", call -> e.quoteList(call, 0));
        server.on("v1/supp/getQuoteListByType", call -> e.quoteList(call, call.getInt("type", -1)));
        server.on("v1/supp/getQuoteDetails", e::quoteDetails);
        server.on("v1/supp/inquiryQuote", e::quote);
        server.on("files/enquiry", call -> {
            byte[] file = e.files.get(call.get("name", ""));
            return file == null ? BackendServer.fail(404, "no such file") : file;
        });
        server.on("admin/enquiry/toSuppliers", e::toSuppliers);
        server.on("admin/enquiry/price", e::price);
        server.on("admin/enquiry/paid", call -> e.advance(call, 3, 4, "payCredit", "买家尚未上传付款凭证"));
        server.on("admin/enquiry/ship", call -> e.advance(call, 4, 5, null, null));
    }

    // ---- helpers

    private boolean isSupplier(Map<String, Object> user) {
        return user != null && "1".equals(String.valueOf(user.get("quoteUser")));
    }

    private Map<String, Object> order(String id) {
        return BackendServer.byId(orders, id);
    }

    private static int status(Map<String, Object> order) {
        return (Integer) order.get("status");
    }

    private static String format(long time, String pattern) {
        return time == 0 ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private String store(BackendServer.Call call, String kind) {
        String name = fileName(call.fileName);
        String stored = kind + "_" + (files.size() + 1) + name.substring(name.lastIndexOf('.') < 0 ? name.length() : name.lastIndexOf('.'));
        files.put(stored, call.file);
        return server.baseUrl + "files/enquiry?name=" + stored;
    }

    private static String fileName(String name) {
        return name == null ? "" : name.replaceAll("[^A-Za-z0-9._-]", "");
    }

    private static Map<String, Object> fileRow(String url) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("fileurl", url);
        return row;
    }

    @SuppressWarnings("unchecked")
    private static List<String> strings(Map<String, Object> order, String key) {
        return (List<String>) order.get(key);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("items");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> quotes(Map<String, Object> order) {
        return (Map<String, Map<String, Object>>) order.get("quotes");
    }

    // ---- buyer

    private Object upload(BackendServer.Call call, String kind) {
        if (call.file == null || call.file.length == 0) {
            return BackendServer.fail(1, "请选择要上传的图片");
        }
        return BackendServer.ok(Collections.singletonList(fileRow(store(call, kind))));
    }

    private Object create(BackendServer.Call call) {
        Map<String, Object> user = server.user(call.get("userid", ""));
        if (user == null) {
            return BackendServer.fail(1, "请先登录");
        }
        String detail = call.get("orgindetail", "").trim();
        if (detail.isEmpty()) {
            return BackendServer.fail(1, "请填写具体需求");
        }
        if (call.get("deliveryprovince", "").isEmpty() || call.get("deliveryadddetail", "").isEmpty()) {
            return BackendServer.fail(1, "请选择交货地点");
        }
        if (call.get("deliverydate", "").isEmpty()) {
            return BackendServer.fail(1, "请选择交货日期");
        }
        List<String> images = new ArrayList<>();
        if (call.json != null && call.json.isJsonArray()) {
            for (JsonElement e : call.json.getAsJsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has("fileurl")) {
                    images.add(e.getAsJsonObject().get("fileurl").getAsString());
                }
            }
        }
        long now = System.currentTimeMillis();
        int seq = nextId++;
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", "iq" + seq);
        order.put("inquiryno", "XJ" + format(now, "yyyyMMdd") + String.format("%04d", seq));
        order.put("userId", user.get("id"));
        order.put("buyerPhone", user.get("phone"));
        order.put("status", 0);
        order.put("createdate", now);
        order.put("orgins", call.get("orgins", "1"));
        order.put("orgindetail", detail);
        order.put("deliverydate", call.get("deliverydate", ""));
        order.put("deliveryadddetail", call.get("deliveryadddetail", ""));
        for (String key : new String[]{"deliveryprovince", "deliverycity", "deliverystreet", "deliverytown"}) {
            order.put(key, call.get(key, ""));
        }
        order.put("images", images);
        order.put("items", new ArrayList<Map<String, Object>>());
        order.put("quotes", new LinkedHashMap<String, Map<String, Object>>());
        order.put("contracts", new ArrayList<String>());
        order.put("payCredit", null);
        order.put("quoteEndTime", 0L);
        order.put("winner", null);
        orders.add(0, order);
        // The dealer's chat account for this enquiry (dealusername + inquiryno, see orderView).
        ImEndpoints.ensureAccount(server, "ldd" + order.get("inquiryno"));
        Map<String, Object> answer = BackendServer.ok(null);
        answer.put("msg", "询价提交成功");
        return answer;
    }

    private Map<String, Object> orderView(Map<String, Object> order) {
        Map<String, Object> view = new LinkedHashMap<>();
        for (String key : new String[]{"id", "inquiryno", "status", "createdate", "orgindetail", "deliveryadddetail",
                "deliveryprovince", "deliverycity", "deliverystreet", "deliverytown"}) {
            view.put(key, order.get(key));
        }
        // The dealer the buyer chats with about this enquiry (the platform's account).
        view.put("dealusername", "ldd");
        return view;
    }

    private List<Map<String, Object>> imageRows(Map<String, Object> order) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String url : strings(order, "images")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("imageurl", url);
            rows.add(row);
        }
        return rows;
    }

    /** The buyer's enquiries, newest first; all of them when status is -1. */
    private Object list(BackendServer.Call call, int status) {
        String userId = call.get("userId", "");
        if (server.user(userId) == null) {
            return BackendServer.fail(1, "请先登录");
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            if (order.get("userId").equals(userId) && (status == -1 || status(order) == status)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("order", orderView(order));
                row.put("orderImages", imageRows(order));
                row.put("orderStatusStr", STATUS[status(order)]);
                data.add(row);
            }
        }
        return BackendServer.ok(data, data.size());
    }

    private Map<String, Object> ownOrder(BackendServer.Call call, String idParam) {
        Map<String, Object> order = order(call.get(idParam, ""));
        String userId = call.get("userId");
        return order != null && (userId == null || order.get("userId").equals(userId)) ? order : null;
    }

    private Object details(BackendServer.Call call) {
        Map<String, Object> order = ownOrder(call, "inquiryid");
        if (order == null) {
            return BackendServer.fail(1, "询单不存在");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("order", orderView(order));
        row.put("orderStatusStr", STATUS[status(order)]);
        row.put("orderDeliverDateStr", order.get("deliverydate"));
        row.put("orderImages", imageRows(order));
        List<Map<String, Object>> contracts = new ArrayList<>();
        for (String url : strings(order, "contracts")) {
            contracts.add(fileRow(url));
        }
        row.put("contracts", contracts);
        row.put("payCreditImages", order.get("payCredit"));
        List<Map<String, Object>> details = new ArrayList<>();
        for (Map<String, Object> item : items(order)) {
            Map<String, Object> d = new LinkedHashMap<>(item);
            d.remove("id");
            details.add(d);
        }
        row.put("orgInquiryDetails", details);
        Object winner = order.get("winner");
        if (winner != null) {
            Map<String, Object> quoted = new LinkedHashMap<>();
            quoted.put("quoteInfoId", quotes(order).get(winner).get("id"));
            row.put("quotedInfos", quoted);
        }
        return BackendServer.ok(Collections.singletonList(row));
    }

    private Object uploadPayCredit(BackendServer.Call call) {
        Map<String, Object> order = order(call.get("inquiryid", ""));
        if (order == null) {
            return BackendServer.fail(1, "询单不存在");
        }
        if (status(order) != 3) {
            return BackendServer.fail(1, "该询单当前不需要付款");
        }
        if (call.file == null || call.file.length == 0) {
            return BackendServer.fail(1, "请选择付款凭证");
        }
        String url = store(call, "credit");
        order.put("payCredit", url);
        return BackendServer.ok(Collections.singletonList(fileRow(url)));
    }

    private Object confirmReceive(BackendServer.Call call) {
        Map<String, Object> order = order(call.get("inquiryId", ""));
        if (order == null) {
            return BackendServer.fail(1, "询单不存在");
        }
        if (status(order) != 4 && status(order) != 5) {
            return BackendServer.fail(1, "该询单当前不能确认收货");
        }
        order.put("status", 6);
        return BackendServer.ok(null);
    }

    // ---- supplier

    /** How an enquiry looks to one supplier: 1 待报价, 2 已报价, or the enquiry's status from 4 once won. */
    private static int supplierStatus(Map<String, Object> order, Map<String, Object> quote, String supplierId) {
        if (status(order) >= 4 && supplierId.equals(order.get("winner"))) {
            return status(order);
        }
        return Boolean.TRUE.equals(quote.get("quoted")) ? 2 : 1;
    }

    private Map<String, Object> quoteRow(Map<String, Object> order, Map<String, Object> quote, String supplierId) {
        Map<String, Object> row = new LinkedHashMap<>();
        int status = supplierStatus(order, quote, supplierId);
        row.put("status", status);
        row.put("statusStr", STATUS[status]);
        row.put("inquiryId", order.get("id"));
        row.put("inquiryNo", order.get("inquiryno"));
        row.put("supplierid", supplierId);
        row.put("supplierquoterid", quote.get("id"));
        row.put("orgindetail", order.get("orgindetail"));
        row.put("mentionRemarks", order.get("mentionRemarks"));
        row.put("quoteEndTime", order.get("quoteEndTime"));
        row.put("quoteEndTimeStr", format((Long) order.get("quoteEndTime"), "yyyy-MM-dd HH:mm"));
        row.put("quoteDetailsCount", items(order).size());
        row.put("totalInquiryDetailsCount", items(order).size());
        for (String key : new String[]{"deliveryadddetail", "deliveryprovince", "deliverycity", "deliverystreet", "deliverytown"}) {
            row.put(key, order.get(key));
        }
        row.put("deliverDataStr", order.get("deliverydate"));
        row.put("shipPrice", quote.get("shipPrice"));
        List<Map<String, Object>> contracts = new ArrayList<>();
        if (supplierId.equals(order.get("winner"))) {
            for (String url : strings(order, "contracts")) {
                contracts.add(fileRow(url));
            }
        }
        row.put("contracts", contracts);
        return row;
    }

    private Object quoteList(BackendServer.Call call, int type) {
        String supplierId = call.get("userId", "");
        if (!isSupplier(server.user(supplierId))) {
            return BackendServer.fail(1, "该账号不是供应商");
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            Map<String, Object> quote = quotes(order).get(supplierId);
            // Enquiries the supplier let pass without a quote drop out once a quote is taken.
            if (quote == null || (status(order) > 2 && !Boolean.TRUE.equals(quote.get("quoted")))) {
                continue;
            }
            if (type == 0 || supplierStatus(order, quote, supplierId) == type) {
                all.add(quoteRow(order, quote, supplierId));
            }
        }
        int page = Math.max(1, call.getInt("page", 1));
        int limit = Math.max(1, call.getInt("limit", 10));
        int from = Math.min(all.size(), (page - 1) * limit);
        return BackendServer.ok(new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))), all.size());
    }

    @SuppressWarnings("unchecked")
    private Object quoteDetails(BackendServer.Call call) {
        String supplierId = call.get("userId", "");
        Map<String, Object> order = order(call.get("inquiryId", ""));
        Map<String, Object> quote = order == null ? null : quotes(order).get(supplierId);
        if (quote == null) {
            return BackendServer.fail(1, "询单不存在");
        }
        Map<String, Object> row = quoteRow(order, quote, supplierId);
        Map<String, Double> prices = (Map<String, Double>) quote.get("prices");
        boolean won = supplierId.equals(order.get("winner"));
        List<Map<String, Object>> details = new ArrayList<>();
        for (Map<String, Object> item : items(order)) {
            Map<String, Object> d = new LinkedHashMap<>();
            String detailId = quote.get("id") + "-" + item.get("id");
            d.put("id", detailId);
            d.put("suppdetaildetailsid", detailId);
            d.put("suppquoteid", quote.get("id"));
            d.put("inquirydetailid", item.get("id"));
            d.put("inquiryid", order.get("id"));
            d.put("modeldetail", item.get("mode"));
            d.put("modeval", item.get("spec"));
            d.put("voltage", item.get("voltage"));
            d.put("standTypeStr", item.get("standtype"));
            d.put("unit", item.get("unit"));
            d.put("requirenum", item.get("requirenum"));
            d.put("remarks", item.get("remarks"));
            Double price = prices.get(detailId);
            d.put("suppdetailprice", price == null ? 0 : price);
            d.put("supppricetotal", price == null ? 0 : price * ((Number) item.get("requirenum")).doubleValue());
            // 0: open for a price; 1: priced.
            d.put("quotestatus", price == null ? 0 : 1);
            d.put("winstatus", won && status(order) >= 3);
            d.put("isinvalid", false);
            details.add(d);
        }
        row.put("quoteDetails", details);
        return BackendServer.ok(Collections.singletonList(row));
    }

    @SuppressWarnings("unchecked")
    private Object quote(BackendServer.Call call) {
        String supplierId = call.get("userId", "");
        if (!isSupplier(server.user(supplierId))) {
            return BackendServer.fail(1, "该账号不是供应商");
        }
        String quoteId = call.get("suppquoteid", "");
        Map<String, Object> order = null;
        Map<String, Object> quote = null;
        for (Map<String, Object> o : orders) {
            Map<String, Object> q = quotes(o).get(supplierId);
            if (q != null && q.get("id").equals(quoteId)) {
                order = o;
                quote = q;
            }
        }
        if (quote == null) {
            return BackendServer.fail(1, "报价单不存在");
        }
        if (status(order) > 2 || System.currentTimeMillis() > (Long) order.get("quoteEndTime")) {
            return BackendServer.fail(1, "报价已截止");
        }
        double shipPrice;
        try {
            shipPrice = Double.parseDouble(call.get("shipPrice", "0"));
        } catch (NumberFormatException e) {
            return BackendServer.fail(1, "运费格式不正确");
        }
        if (shipPrice < 0) {
            return BackendServer.fail(1, "运费不能为负数");
        }
        Map<String, Double> prices = new HashMap<>();
        JsonElement details = call.json != null && call.json.isJsonObject() ? call.json.getAsJsonObject().get("details") : null;
        if (details != null && details.isJsonArray()) {
            for (JsonElement e : details.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                double price = d.has("suppDetailsPrice") ? d.get("suppDetailsPrice").getAsDouble() : 0;
                if (price > 0 && d.has("suppdetaildetailsid")) {
                    prices.put(d.get("suppdetaildetailsid").getAsString(), price);
                }
            }
        }
        for (Map<String, Object> item : items(order)) {
            if (!prices.containsKey(quoteId + "-" + item.get("id"))) {
                return BackendServer.fail(1, "请填写每一项的单价");
            }
        }
        quote.put("prices", prices);
        quote.put("shipPrice", shipPrice);
        quote.put("quoted", true);
        if (status(order) == 1) {
            order.put("status", 2);
        }
        return BackendServer.ok(null);
    }

    // ---- back office

    private Object toSuppliers(BackendServer.Call call) {
        Map<String, Object> order = order(call.get("inquiryId", ""));
        if (order == null || status(order) != 0) {
            return BackendServer.fail(1, "没有待处理的该询单");
        }
        JsonArray given;
        try {
            given = JsonParser.parseString(call.get("items", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return BackendServer.fail(1, "items 须为 JSON 数组");
        }
        if (given.size() == 0) {
            return BackendServer.fail(1, "至少需要一项询价明细");
        }
        List<Map<String, Object>> items = items(order);
        for (JsonElement e : given) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(items.size() + 1));
            for (String key : new String[]{"mode", "spec", "voltage", "standtype", "unit", "remarks"}) {
                item.put(key, o.has(key) ? o.get(key).getAsString() : "");
            }
            item.put("requirenum", o.has("requirenum") ? o.get("requirenum").getAsDouble() : 0);
            items.add(item);
        }
        order.put("mentionRemarks", call.get("mentionRemarks", ""));
        order.put("quoteEndTime", System.currentTimeMillis() + QUOTE_DAYS * 24 * 3600 * 1000);
        int n = 0;
        for (Map<String, Object> user : server.users()) {
            if (isSupplier(user)) {
                Map<String, Object> quote = new LinkedHashMap<>();
                quote.put("id", order.get("id") + "-s" + user.get("id"));
                quote.put("quoted", false);
                quote.put("shipPrice", 0.0);
                quote.put("prices", new HashMap<String, Double>());
                quotes(order).put(String.valueOf(user.get("id")), quote);
                n++;
            }
        }
        order.put("status", 1);
        return BackendServer.ok(n);
    }

    @SuppressWarnings("unchecked")
    private Object price(BackendServer.Call call) {
        Map<String, Object> order = order(call.get("inquiryId", ""));
        if (order == null || (status(order) != 1 && status(order) != 2)) {
            return BackendServer.fail(1, "该询单不在报价中");
        }
        String contracts = call.get("contracts", "");
        if (contracts.trim().isEmpty()) {
            return BackendServer.fail(1, "请附上合同");
        }
        String winner = null;
        double best = Double.MAX_VALUE;
        for (Map.Entry<String, Map<String, Object>> e : quotes(order).entrySet()) {
            Map<String, Object> q = e.getValue();
            if (!Boolean.TRUE.equals(q.get("quoted"))) {
                continue;
            }
            double total = (Double) q.get("shipPrice");
            for (Map<String, Object> item : items(order)) {
                total += ((Map<String, Double>) q.get("prices")).get(q.get("id") + "-" + item.get("id"))
                        * ((Number) item.get("requirenum")).doubleValue();
            }
            String wanted = call.get("supplierId");
            if (wanted != null ? e.getKey().equals(wanted) : total < best) {
                winner = e.getKey();
                best = total;
            }
        }
        if (winner == null) {
            return BackendServer.fail(1, "还没有供应商报价");
        }
        for (String url : contracts.split(",")) {
            if (!url.trim().isEmpty()) {
                strings(order, "contracts").add(url.trim());
            }
        }
        order.put("winner", winner);
        order.put("status", 3);
        return BackendServer.ok(winner);
    }

    private Object advance(BackendServer.Call call, int from, int to, String needed, String neededMsg) {
        Map<String, Object> order = order(call.get("inquiryId", ""));
        if (order == null || status(order) != from) {
            return BackendServer.fail(1, "该询单不是" + STATUS[from] + "状态");
        }
        if (needed != null && order.get(needed) == null) {
            return BackendServer.fail(1, neededMsg);
        }
        order.put("status", to);
        return BackendServer.ok(null);
    }
}
