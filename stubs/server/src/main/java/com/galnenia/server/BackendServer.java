/*
 * Stand-in for the app's own backend, which can't be had: a small HTTP server on 127.0.0.1 that answers
 * the endpoints the app calls under AppConfig.baseUrl, with its state in memory, seeded from seed.json.
 * Each area registers its endpoints in its own class (see ENDPOINTS below).
 */
package com.galnenia.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final String BASE_PATH = "/api/app/";

    /** One endpoint: answers a call with an object that is sent as JSON. */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    /** The area classes that register their endpoints: each has a static register(BackendServer). */
    private static final String[] ENDPOINTS = {
            "com.galnenia.server.ImEndpoints",
            "com.galnenia.server.LoginEndpoints",
            "com.galnenia.server.AddressEndpoints",
            "com.galnenia.server.InvoiceEndpoints",
            "com.galnenia.server.HomeEndpoints",
            "com.galnenia.server.WireEndpoints",
            "com.galnenia.server.EnquiryEndpoints",
            "com.galnenia.server.MyEndpoints",
            "com.galnenia.server.CartEndpoints",
            "com.galnenia.server.OrderEndpoints",
    };

    public final Gson gson = new Gson();
    /** The seed data (seed.json). */
    public final JsonObject seed;
    /** Shared in-memory state, by name, for the area classes. */
    public final Map<String, Object> state = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer server;
    /** The base URL once started (what start returns), e.g. for the URLs of stored files. */
    public String baseUrl;

    public BackendServer() {
        InputStream in = BackendServer.class.getResourceAsStream("/seed.json");
        seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (String name : ENDPOINTS) {
            try {
                Class.forName(name).getMethod("register", BackendServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
    }

    /** Registers an endpoint under its path below the base URL, e.g. "v1/login/userCheck". */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Starts on 127.0.0.1 (port 0 takes a free one) and returns the base URL for galnenia.baseUrl. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
        return baseUrl;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            Endpoint endpoint = path.startsWith(BASE_PATH) ? endpoints.get(path.substring(BASE_PATH.length())) : null;
            if (endpoint == null) {
                status = 404;
                answer = fail(404, "no such endpoint: " + path);
            } else {
                Call call = new Call(exchange);
                synchronized (this) {
                    answer = endpoint.handle(call);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = fail(500, String.valueOf(e));
        }
        // A byte[] answer is a stored file (e.g. an uploaded image), sent as it is.
        boolean raw = answer instanceof byte[];
        byte[] body = raw ? (byte[]) answer
                : (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", raw ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The envelope the app reads: code 0 is success. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "成功");
        m.put("data", data);
        return m;
    }

    /** ok(data) with the "count" field the app's list beans read. */
    public static Map<String, Object> ok(Object data, int count) {
        Map<String, Object> m = ok(data);
        m.put("count", count);
        return m;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** The users (state "users", kept by LoginEndpoints). */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> users() {
        return (List<Map<String, Object>>) state.get("users");
    }

    /** The user with that id, or null. */
    public Map<String, Object> user(String id) {
        for (Map<String, Object> user : users()) {
            if (String.valueOf(user.get("id")).equals(id)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The records a user keeps under a state key that maps userId to a List (made on first use), or
     * null when no user has that id.
     */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> userList(String key, String userId) {
        if (user(userId) == null) {
            return null;
        }
        return ((Map<String, List<Map<String, Object>>>) state.get(key)).computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** The record with that "id" in records (which may be null), or null. */
    public static Map<String, Object> byId(List<Map<String, Object>> records, String id) {
        if (records != null) {
            for (Map<String, Object> record : records) {
                if (id.equals(record.get("id"))) {
                    return record;
                }
            }
        }
        return null;
    }

    /** One page of rows (page from 1, limit 10 by default); count is how many rows remain after it. */
    public static Map<String, Object> page(Call call, List<?> rows) {
        int limit = Math.max(1, call.getInt("limit", 10));
        int from = Math.max(0, (call.getInt("page", 1) - 1) * limit);
        int to = Math.min(rows.size(), from + limit);
        return ok(new ArrayList<>(rows.subList(Math.min(from, to), to)), Math.max(0, rows.size() - to));
    }

    /** A request: query and form parameters, a JSON body, and an uploaded file. */
    public static class Call {
        public final String method;
        public final Map<String, String> params = new HashMap<>();
        public JsonElement json;
        public byte[] file;
        public String fileName;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            parseQuery(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            byte[] body = buf.toByteArray();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/json")) {
                if (body.length > 0) {
                    json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                }
            } else if (type.startsWith("multipart/form-data")) {
                Multipart.parse(this, body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parseQuery(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        public String get(String name) {
            String value = params.get(name);
            if (value == null && json != null && json.isJsonObject() && json.getAsJsonObject().has(name)
                    && !json.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement e = json.getAsJsonObject().get(name);
                value = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return value;
        }

        public String get(String name, String fallback) {
            String value = get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int getInt(String name, int fallback) {
            String value = get(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** Runs the stand-in alone: java ... com.galnenia.server.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        String url = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("backend stand-in at " + url);
    }
}
