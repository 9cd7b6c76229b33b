/*
 * Stand-in for the Jiguang IM cloud (JMessage) that the app's chat uses: the JMessage client stand-in
 * (stubs/src/main/java/cn/jpush/im) calls these "im/..." endpoints. Users, single-chat messages, uploaded media
 * and per-user events (new message, recall, command) live in server.state under "im.*". Any app key is
 * accepted. Back office: admin/im/register, admin/im/send (a dealer writes to a user), admin/im/messages.
 */
package com.galnenia.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ImEndpoints {

    static final int USER_EXISTS = 898001;
    static final int USER_NOT_FOUND = 899002;
    static final int LOGIN_NO_USER = 801003;
    static final int LOGIN_BAD_PASSWORD = 801004;
    static final int NOT_LOGGED_IN = 871300;
    static final int INVALID_PARAM = 871301;
    static final int RETRACT_TOO_LATE = 855001;
    static final long RETRACT_LIMIT_MS = 3 * 60 * 1000;

    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final Map<String, byte[]> media = new LinkedHashMap<>();
    private long nextUserId = 10001;

    private ImEndpoints(BackendServer server) {
        server.state.put("im.users", users);
        server.state.put("im.messages", messages);
        server.state.put("im.events", events);
        server.state.put("im.endpoints", this);
    }

    /** Opens an IM account (password "123456") unless the name is taken, e.g. the dealer's chat of an enquiry. */
    static void ensureAccount(BackendServer server, String username) {
        ImEndpoints im = (ImEndpoints) server.state.get("im.endpoints");
        if (im != null && !im.users.containsKey(username)) {
            im.register(username, "123456", "", null);
        }
    }

    public static void register(BackendServer server) {
        ImEndpoints im = new ImEndpoints(server);
        server.on("im/register", c -> im.register(c.get("username"), c.get("password"), c.get("appKey", ""), null));
        server.on("im/login", im::login);
        server.on("im/logout", c -> {
            im.tokens.remove(c.get("token", ""));
            return BackendServer.ok(null);
        });
        server.on("im/userInfo", c -> {
            Map<String, Object> user = im.users.get(c.get("username", ""));
            return user == null ? BackendServer.fail(USER_NOT_FOUND, "user not exist") : BackendServer.ok(view(user));
        });
        server.on("im/send", c -> {
            String me = im.tokens.get(c.get("token", ""));
            if (me == null) {
                return BackendServer.fail(NOT_LOGGED_IN, "not logged in");
            }
            return im.send(me, c.get("to", ""), c.get("contentType", "text"), c.get("content", "{}"));
        });
        server.on("im/history", im::history);
        server.on("im/events", im::events);
        server.on("im/retract", im::retract);
        server.on("im/delete", c -> {
            String me = im.tokens.get(c.get("token", ""));
            Map<String, Object> message = im.message(c.get("id", ""));
            if (me == null || message == null) {
                return BackendServer.fail(me == null ? NOT_LOGGED_IN : INVALID_PARAM, "no such message");
            }
            deletedFor(message).add(me);
            return BackendServer.ok(null);
        });
        server.on("im/command", c -> {
            String me = im.tokens.get(c.get("token", ""));
            Map<String, Object> to = im.users.get(c.get("to", ""));
            if (me == null || to == null) {
                return BackendServer.fail(me == null ? NOT_LOGGED_IN : USER_NOT_FOUND, "cannot send command");
            }
            Map<String, Object> event = im.event(to.get("username"), "command");
            event.put("sender", view(im.users.get(me)));
            event.put("text", c.get("text", ""));
            return BackendServer.ok(null);
        });
        server.on("im/upload", c -> {
            if (im.tokens.get(c.get("token", "")) == null) {
                return BackendServer.fail(NOT_LOGGED_IN, "not logged in");
            }
            String id = UUID.randomUUID().toString();
            im.media.put(id, Base64.getDecoder().decode(c.get("data", "")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mediaID", id);
            return BackendServer.ok(data);
        });
        server.on("im/media", c -> {
            byte[] bytes = im.media.get(c.get("id", ""));
            return bytes == null ? BackendServer.fail(INVALID_PARAM, "no such media")
                    : BackendServer.ok(Base64.getEncoder().encodeToString(bytes));
        });
        server.on("admin/im/register", c -> im.register(c.get("username"), c.get("password", "123456"),
                c.get("appKey", ""), c.get("nickname")));
        // The back office writes as a dealer (registered on first use) to a user of the app.
        server.on("admin/im/send", c -> {
            String from = c.get("from", "");
            if (!im.users.containsKey(from)) {
                Map<String, Object> made = im.register(from, "123456", "", null);
                if (!Integer.valueOf(0).equals(made.get("code"))) {
                    return made;
                }
            }
            JsonObject text = new JsonObject();
            text.addProperty("text", c.get("text", ""));
            return im.send(from, c.get("to", ""), "text", text.toString());
        });
        // The messages a user sent or received, oldest first, e.g. to check what the app sent.
        server.on("admin/im/messages", c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> m : im.messages) {
                if (im.involves(m, c.get("user", ""))) {
                    list.add(im.messageView(m));
                }
            }
            return BackendServer.ok(list);
        });
    }

    private Map<String, Object> register(String username, String password, String appKey, String nickname) {
        if (username == null || !username.matches("[A-Za-z0-9][A-Za-z0-9_.@-]{3,127}")
                || password == null || password.length() < 4 || password.length() > 128) {
            return BackendServer.fail(INVALID_PARAM, "invalid username or password");
        }
        if (users.containsKey(username)) {
            return BackendServer.fail(USER_EXISTS, "user exist");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userID", nextUserId++);
        user.put("username", username);
        user.put("password", password);
        user.put("nickname", nickname);
        user.put("appKey", appKey);
        users.put(username, user);
        return BackendServer.ok(view(user));
    }

    private Object login(BackendServer.Call c) {
        Map<String, Object> user = users.get(c.get("username", ""));
        if (user == null) {
            return BackendServer.fail(LOGIN_NO_USER, "user not exist");
        }
        if (!user.get("password").equals(c.get("password", ""))) {
            return BackendServer.fail(LOGIN_BAD_PASSWORD, "invalid password");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, (String) user.get("username"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("user", view(user));
        data.put("seq", events.size());
        return BackendServer.ok(data);
    }

    private Map<String, Object> send(String from, String to, String contentType, String content) {
        if (!users.containsKey(to)) {
            return BackendServer.fail(USER_NOT_FOUND, "user not exist: " + to);
        }
        JsonElement json = JsonParser.parseString(content);
        if (!json.isJsonObject()) {
            return BackendServer.fail(INVALID_PARAM, "content is not an object");
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", (long) messages.size() + 1);
        message.put("from", from);
        message.put("to", to);
        message.put("contentType", contentType);
        message.put("content", json);
        message.put("createTime", System.currentTimeMillis());
        message.put("retracted", false);
        message.put("deletedFor", new ArrayList<String>());
        messages.add(message);
        event(to, "message").put("message", messageView(message));
        return BackendServer.ok(messageView(message));
    }

    private Object history(BackendServer.Call c) {
        String me = tokens.get(c.get("token", ""));
        if (me == null) {
            return BackendServer.fail(NOT_LOGGED_IN, "not logged in");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            if (involves(m, me) && !deletedFor(m).contains(me)) {
                list.add(messageView(m));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("messages", list);
        data.put("seq", events.size());
        return BackendServer.ok(data);
    }

    /** The user's events after sequence number "since"; "seq" is the number to ask from next time. */
    private Object events(BackendServer.Call c) {
        String me = tokens.get(c.get("token", ""));
        if (me == null) {
            return BackendServer.fail(NOT_LOGGED_IN, "not logged in");
        }
        int since = c.getInt("since", 0);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> e : events.subList(Math.min(Math.max(since, 0), events.size()), events.size())) {
            if (me.equals(e.get("to"))) {
                list.add(e);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("events", list);
        data.put("seq", events.size());
        return BackendServer.ok(data);
    }

    private Object retract(BackendServer.Call c) {
        String me = tokens.get(c.get("token", ""));
        Map<String, Object> message = message(c.get("id", ""));
        if (me == null) {
            return BackendServer.fail(NOT_LOGGED_IN, "not logged in");
        }
        if (message == null || !me.equals(message.get("from"))) {
            return BackendServer.fail(INVALID_PARAM, "no such message of yours");
        }
        if (System.currentTimeMillis() - (Long) message.get("createTime") > RETRACT_LIMIT_MS) {
            return BackendServer.fail(RETRACT_TOO_LATE, "message too old to retract");
        }
        message.put("retracted", true);
        Map<String, Object> event = event(message.get("to"), "retract");
        event.put("from", me);
        event.put("id", message.get("id"));
        return BackendServer.ok(null);
    }

    private Map<String, Object> event(Object to, String kind) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("to", to);
        event.put("kind", kind);
        events.add(event);
        return event;
    }

    private Map<String, Object> message(String id) {
        try {
            long n = Long.parseLong(id);
            return n >= 1 && n <= messages.size() ? messages.get((int) n - 1) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private boolean involves(Map<String, Object> m, String user) {
        return user.equals(m.get("from")) || user.equals(m.get("to"));
    }

    @SuppressWarnings("unchecked")
    private static List<String> deletedFor(Map<String, Object> m) {
        return (List<String>) m.get("deletedFor");
    }

    private static Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("userID", user.get("userID"));
        v.put("username", user.get("username"));
        v.put("nickname", user.get("nickname"));
        v.put("appKey", user.get("appKey"));
        return v;
    }

    private Map<String, Object> messageView(Map<String, Object> m) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", m.get("id"));
        v.put("from", view(users.get(m.get("from"))));
        v.put("to", view(users.get(m.get("to"))));
        v.put("contentType", m.get("contentType"));
        v.put("content", m.get("content"));
        v.put("createTime", m.get("createTime"));
        v.put("retracted", m.get("retracted"));
        return v;
    }
}
