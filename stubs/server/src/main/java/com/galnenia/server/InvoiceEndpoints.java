/*
 * Stand-in for the app's own backend, invoice area: v1/invoice/queryInvoice and v1/invoice/addInvoice
 * (which also saves an edited invoice by its id).
 * Invoices live in server.state "invoice.byUser" (userId -> List<Map>) with the fields
 * InvoiceBean.DataBean reads; ispersonal is 0 special, 1 normal for a person, 2 normal for a company.
 * A user keeps at most one default invoice.
 */
package com.galnenia.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InvoiceEndpoints {

    private final BackendServer server;
    private int nextId = 1;

    private InvoiceEndpoints(BackendServer server) {
        this.server = server;
    }

    public static void register(BackendServer server) {
        server.state.put("invoice.byUser", new HashMap<String, List<Map<String, Object>>>());
        InvoiceEndpoints i = new InvoiceEndpoints(server);
        server.on("v1/invoice/queryInvoice", i::query);
        server.on("v1/invoice/addInvoice", i::add);
    }

    /** The user's invoices, or null when userId names no user. */
    private List<Map<String, Object>> invoices(BackendServer.Call call) {
        return server.userList("invoice.byUser", call.get("userId", ""));
    }

    private Object query(BackendServer.Call call) {
        List<Map<String, Object>> list = invoices(call);
        if (list == null) {
            return BackendServer.fail(1, "请先登录");
        }
        return BackendServer.ok(list, list.size());
    }

    private Object add(BackendServer.Call call) {
        List<Map<String, Object>> list = invoices(call);
        if (list == null) {
            return BackendServer.fail(1, "请先登录");
        }
        boolean special = "0".equals(call.get("invoiceType"));
        int personal = call.getInt("isPersonal", special ? 0 : 1);
        String title = call.get("invoiceTitle", "").trim();
        String taxPayId = call.get("taxPayId", "").trim();
        if (title.isEmpty()) {
            return BackendServer.fail(1, "请输入发票抬头");
        }
        if ((special || personal == 2) && taxPayId.isEmpty()) {
            return BackendServer.fail(1, "请输入纳税人识别号");
        }
        if (special && (call.get("registerAdd", "").isEmpty() || call.get("registerTel", "").isEmpty()
                || call.get("registerBank", "").isEmpty() || call.get("bankAccount", "").isEmpty())) {
            return BackendServer.fail(1, "专用发票需填写注册地址、电话、开户银行和账号");
        }
        boolean isDefault = "true".equals(call.get("isDefault"));
        if (isDefault) {
            for (Map<String, Object> other : list) {
                other.put("isdefault", false);
            }
        }
        // An id of one of the user's invoices saves over it; otherwise a new invoice is added.
        Map<String, Object> invoice = list.stream().filter(i -> i.get("id").equals(call.get("id", "")))
                .findFirst().orElse(null);
        if (invoice == null) {
            invoice = new LinkedHashMap<>();
            invoice.put("id", String.valueOf(nextId++));
            list.add(invoice);
        }
        invoice.put("userid", call.get("userId"));
        invoice.put("invoicetype", !special);
        invoice.put("ispersonal", special ? 0 : personal);
        invoice.put("invoicetitle", title);
        invoice.put("taxpayid", taxPayId);
        invoice.put("registeradd", call.get("registerAdd", ""));
        invoice.put("registertel", call.get("registerTel", ""));
        invoice.put("registerbank", call.get("registerBank", ""));
        invoice.put("bankaccount", call.get("bankAccount", ""));
        invoice.put("isdefault", isDefault);
        return BackendServer.ok(null, list.size());
    }
}
