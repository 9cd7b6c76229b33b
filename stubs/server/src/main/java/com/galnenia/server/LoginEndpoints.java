/*
 * Stand-in for the app's own backend, login area: v1/login/* (user check, SMS codes, login by password
 * or code, register, reset password). Users live in server.state "users" (List<Map>: id, phone, password,
 * quoteUser "0" buyer / "1" supplier), seeded from seed.json "users". A code "sent" by SMS is printed on
 * the console and answered by admin/lastSms?phone=.
 */
package com.galnenia.server;

import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class LoginEndpoints {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final BackendServer server;
    /** The codes sent, by purpose and phone ("login:138..."); a code is used up by a successful call. */
    private final Map<String, String> codes = new HashMap<>();
    /** The last code sent to each phone, for admin/lastSms. */
    private final Map<String, String> lastCodes = new HashMap<>();

    private LoginEndpoints(BackendServer server) {
        this.server = server;
    }

    public static void register(BackendServer server) {
        List<Map<String, Object>> users = server.gson.fromJson(server.seed.get("users"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        server.state.put("users", users == null ? new ArrayList<>() : users);
        seedImAccounts(server);
        LoginEndpoints login = new LoginEndpoints(server);
        server.on("v1/login/userCheck", login::userCheck);
        server.on("v1/login/sendLoginSMS", call -> login.sendSms(call, "login"));
        server.on("v1/login/sendRegisterSMS", call -> login.sendSms(call, "register"));
        server.on("v1/login/sendresetPswSMS", call -> login.sendSms(call, "reset"));
        server.on("v1/login/loginwithPassword", login::loginWithPassword);
        server.on("v1/login/userlogin", login::loginWithCode);
        server.on("v1/login/userRegister", login::userRegister);
        server.on("v1/login/resetPsw", login::resetPassword);
        server.on("admin/lastSms", call -> {
            String code = login.lastCodes.get(call.get("phone", ""));
            return code == null ? BackendServer.fail(1, "没有发给该手机号的验证码") : BackendServer.ok(code);
        });
    }

    /**
     * The seeded users' IM accounts (name = phone, password "123456", as the app logs in to IM), put in
     * ImEndpoints' store: the app registers the IM account only of a user it registers itself.
     */
    @SuppressWarnings("unchecked")
    private static void seedImAccounts(BackendServer server) {
        Map<String, Map<String, Object>> imUsers = (Map<String, Map<String, Object>>) server.state.get("im.users");
        for (Map<String, Object> user : server.users()) {
            String phone = String.valueOf(user.get("phone"));
            if (imUsers != null && !imUsers.containsKey(phone)) {
                Map<String, Object> im = new LinkedHashMap<>();
                im.put("userID", Long.parseLong(String.valueOf(user.get("id"))));
                im.put("username", phone);
                im.put("password", "123456");
                im.put("nickname", null);
                im.put("appKey", "");
                imUsers.put(phone, im);
            }
        }
    }

    private Map<String, Object> findUser(String phone) {
        for (Map<String, Object> user : server.users()) {
            if (phone.equals(user.get("phone"))) {
                return user;
            }
        }
        return null;
    }

    /** The format check only: whether the number is registered is told by the call that needs it. */
    private Object userCheck(BackendServer.Call call) {
        return MOBILE.matcher(call.get("tel", "")).matches() ? BackendServer.ok(null) : BackendServer.fail(1, "手机号码格式不正确");
    }

    private Object sendSms(BackendServer.Call call, String purpose) {
        String phone = call.get("tel", "");
        if (!MOBILE.matcher(phone).matches()) {
            return BackendServer.fail(1, "手机号码格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(purpose + ":" + phone, code);
        lastCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " (" + purpose + "): 验证码 " + code);
        return BackendServer.ok(null);
    }

    /** Checks the code sent to phone for purpose, and uses it up when it matches. */
    private boolean takeCode(String purpose, String phone, String code) {
        String key = purpose + ":" + phone;
        if (code.isEmpty() || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private Object loginWithPassword(BackendServer.Call call) {
        String phone = call.get("tel", "");
        String password = call.get("password", "");
        Map<String, Object> user = findUser(phone);
        if (user == null) {
            return BackendServer.fail(1, "该手机号未注册");
        }
        if (!password.equals(user.get("password"))) {
            return BackendServer.fail(1, "密码错误");
        }
        return loggedIn(user);
    }

    private Object loginWithCode(BackendServer.Call call) {
        String phone = call.get("tel", "");
        Map<String, Object> user = findUser(phone);
        if (user == null) {
            return BackendServer.fail(1, "该手机号未注册");
        }
        if (!takeCode("login", phone, call.get("smscode", ""))) {
            return BackendServer.fail(1, "验证码错误");
        }
        return loggedIn(user);
    }

    private Object userRegister(BackendServer.Call call) {
        String phone = call.get("tel", "");
        String password = call.get("password", "");
        if (!MOBILE.matcher(phone).matches()) {
            return BackendServer.fail(1, "手机号码格式不正确");
        }
        if (findUser(phone) != null) {
            return BackendServer.fail(1, "该手机号已注册");
        }
        if (password.isEmpty()) {
            return BackendServer.fail(1, "请输入密码");
        }
        if (!takeCode("register", phone, call.get("smscode", ""))) {
            return BackendServer.fail(1, "验证码错误");
        }
        int next = 1;
        for (Map<String, Object> user : server.users()) {
            next = Math.max(next, Integer.parseInt(String.valueOf(user.get("id"))) + 1);
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", String.valueOf(next));
        user.put("phone", phone);
        user.put("password", password);
        user.put("quoteUser", "0");
        user.put("createdate", System.currentTimeMillis());
        server.users().add(user);
        return loggedIn(user);
    }

    private Object resetPassword(BackendServer.Call call) {
        String phone = call.get("tel", "");
        String password = call.get("password", "");
        Map<String, Object> user = findUser(phone);
        if (user == null) {
            return BackendServer.fail(1, "该手机号未注册");
        }
        if (password.isEmpty()) {
            return BackendServer.fail(1, "请输入密码");
        }
        if (!password.equals(call.get("confirmPsw", ""))) {
            return BackendServer.fail(1, "两次输入的密码不一致");
        }
        if (!takeCode("reset", phone, call.get("smscode", ""))) {
            return BackendServer.fail(1, "验证码错误");
        }
        user.put("password", password);
        return loggedIn(user);
    }

    /** The LoginBean answer: data holds the one user, with a fresh token. */
    private Object loggedIn(Map<String, Object> user) {
        long now = System.currentTimeMillis();
        user.put("token", UUID.randomUUID().toString());
        user.put("lastlogindate", now);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.get("id"));
        data.put("tel", user.get("phone"));
        data.put("quoteUser", "1".equals(user.get("quoteUser")));
        data.put("token", user.get("token"));
        data.put("userimage", "");
        data.put("createdate", user.containsKey("createdate") ? user.get("createdate") : now);
        data.put("lastlogindate", now);
        data.put("expiredTimes", 7 * 24 * 3600);
        return BackendServer.ok(Collections.singletonList(data), 1);
    }
}
