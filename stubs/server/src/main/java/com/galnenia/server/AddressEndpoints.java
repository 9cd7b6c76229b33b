/*
 * Stand-in for the app's own backend, address area: v1/address/* (list, add, update, delete the
 * receive addresses of a user). Addresses live in server.state "address.byUser" (userId -> List<Map>),
 * with the fields ReceiveAddressBean.DataBean reads; a user keeps at most one default address.
 */
package com.galnenia.server;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddressEndpoints {

    private final BackendServer server;
    private int nextId = 1;

    private AddressEndpoints(BackendServer server) {
        this.server = server;
    }

    public static void register(BackendServer server) {
        server.state.put("address.byUser", new HashMap<String, List<Map<String, Object>>>());
        AddressEndpoints a = new AddressEndpoints(server);
        server.on("v1/address/getUserAddressList", a::list);
        server.on("v1/address/addUserAddress", call -> a.save(call, false));
        server.on("v1/address/updateUserAddressList", call -> a.save(call, true));
        server.on("v1/address/delUserAddress", a::delete);
    }

    /** The user's addresses, or null when userId names no user. */
    private List<Map<String, Object>> addresses(BackendServer.Call call) {
        return server.userList("address.byUser", call.get("userId", ""));
    }

    private Object list(BackendServer.Call call) {
        List<Map<String, Object>> list = addresses(call);
        if (list == null) {
            return BackendServer.fail(1, "请先登录");
        }
        return BackendServer.ok(list, list.size());
    }

    private Object save(BackendServer.Call call, boolean update) {
        List<Map<String, Object>> list = addresses(call);
        if (list == null) {
            return BackendServer.fail(1, "请先登录");
        }
        String name = call.get("receiveUser", "").trim();
        String tel = call.get("receiveTel", "").trim();
        if (name.isEmpty() || tel.isEmpty()) {
            return BackendServer.fail(1, "收货人和电话不能为空");
        }
        Map<String, Object> address;
        if (update) {
            address = BackendServer.byId(list, call.get("addressId", ""));
            if (address == null) {
                return BackendServer.fail(1, "地址不存在");
            }
        } else {
            address = new LinkedHashMap<>();
            address.put("id", String.valueOf(nextId++));
            list.add(address);
        }
        address.put("receivername", name);
        address.put("receivertel", tel);
        address.put("provinceid", call.get("province", null));
        address.put("cityid", call.get("city", null));
        address.put("areaid", call.get("area", null));
        address.put("townid", call.get("town", null));
        address.put("details", call.get("details", ""));
        // One default per user: a new default clears the others.
        boolean isDefault = "true".equals(call.get("isDefault"));
        if (isDefault) {
            for (Map<String, Object> other : list) {
                other.put("isdefault", false);
            }
        }
        address.put("isdefault", isDefault);
        return BackendServer.ok(Collections.singletonList(address));
    }

    private Object delete(BackendServer.Call call) {
        List<Map<String, Object>> list = addresses(call);
        if (list == null) {
            return BackendServer.fail(1, "请先登录");
        }
        Map<String, Object> address = BackendServer.byId(list, call.get("addressId", ""));
        if (address == null) {
            return BackendServer.fail(1, "地址不存在");
        }
        list.remove(address);
        return BackendServer.ok(null);
    }
}
