/*
 * Stand-in for the app's own backend, my-centre area: v1/home/centerInfo answers the badge counts of
 * the "my" page for the user, counted by status from the user's wire orders (server.state "orders",
 * see WireEndpoints: 0 待付款, 1 待发货, 2 待收货, 3 已到货) and cable enquiries (server.state
 * "enquiry.orders", see EnquiryEndpoints: 0 待处理 .. 6 已到货).
 */
package com.galnenia.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyEndpoints {

    private static final String[] WIRE_COUNTS = {"waitForPayCount", "waitForSendCount", "waitForReceiveCount",
            "receivedCount"};
    private static final String[] ENQUIRY_COUNTS = {"inquiryWaitForDeal", "inquiryWaitForQuote", "inquiryQuoted",
            "inquiryWaitForPay", "inquiryInStock", "inquiryWaitForReceive", "inquiryReceived"};

    private MyEndpoints() {
    }

    public static void register(BackendServer server) {
        server.on("v1/home/centerInfo", call -> centerInfo(server, call.get("userId", "")));
    }

    @SuppressWarnings("unchecked")
    private static Object centerInfo(BackendServer server, String userId) {
        // No user id (logged out): every count is 0, as no user has anything.
        if (!userId.isEmpty() && server.user(userId) == null) {
            return BackendServer.fail(1, "请先登录");
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        count(counts, WIRE_COUNTS, (List<Map<String, Object>>) server.state.get("orders"), userId);
        count(counts, ENQUIRY_COUNTS, (List<Map<String, Object>>) server.state.get("enquiry.orders"), userId);
        return BackendServer.ok(Collections.singletonList(counts));
    }

    /** names[s] receives the number of the user's records in status s; other statuses are not counted. */
    private static void count(Map<String, Object> counts, String[] names, List<Map<String, Object>> records,
                              String userId) {
        int[] byStatus = new int[names.length];
        if (records != null) {
            for (Map<String, Object> record : records) {
                int status = ((Number) record.get("status")).intValue();
                if (String.valueOf(record.get("userId")).equals(userId) && status >= 0 && status < names.length) {
                    byStatus[status]++;
                }
            }
        }
        for (int i = 0; i < names.length; i++) {
            counts.put(names[i], byStatus[i]);
        }
    }
}
