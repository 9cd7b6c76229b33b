// Stand-in for JMessage (cn.jpush.im, not served): the client side of the stand-in, behind JMessageClient.
// Users, messages and commands live on the IM server of the backend stand-in ("im/..." endpoints, same server
// as the app's backend, URL from the system property galnenia.baseUrl). Calls run on a background thread;
// while logged in a poller fetches new events every second. All state changes, callbacks and events
// (onEvent / onEventMainThread receivers, found by name and parameter type) happen on the main looper.
package cn.jpush.im.android.api.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.CommandNotificationEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImSession {

    public static final int ERROR_NOT_LOGGED_IN = 871300;
    public static final int ERROR_INVALID_PARAM = 871301;
    public static final int ERROR_NETWORK = 871310;
    public static final int ERROR_NO_AVATAR = 871311;
    public static final int ERROR_NOT_IN_CHATROOM = 851003;

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8088/api/app/";
    private static final long POLL_MS = 1000;

    private static Context context;
    private static boolean debug;
    private static boolean roaming;
    private static String appKey = "";
    static UserInfo me;
    private static String token;
    /** Bumped by init, login and logout: work of an older session is dropped. */
    private static volatile int generation;
    private static final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    /** The local id of each message the server has sent or delivered, kept as the SDK's database on the
     *  device keeps it: history returns a message again under the id it had. */
    private static final Map<Long, Integer> localIds = new HashMap<>();
    private static int lastLocalId;
    private static String enteredUser;
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "jmessage-worker");
        t.setDaemon(true);
        return t;
    });

    private ImSession() {
    }

    // ---- session ----

    /** Starts a fresh client (a new process): no user, no conversations, no receivers. */
    public static void init(Context ctx, boolean msgRoaming) {
        generation++;
        context = ctx.getApplicationContext();
        roaming = msgRoaming;
        appKey = readAppKey(context);
        me = null;
        token = null;
        enteredUser = null;
        conversations.clear();
        receivers.clear();
    }

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static UserInfo getMyInfo() {
        return me;
    }

    public static void register(String userName, String password, BasicCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("username", userName);
        body.addProperty("password", password);
        body.addProperty("appKey", appKey);
        background(() -> {
            Reply reply = call("im/register", body);
            onMain(() -> callback.gotResult(reply.code, reply.msg));
        });
    }

    public static void login(String userName, String password, BasicCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("username", userName);
        body.addProperty("password", password);
        final int gen = generation;
        background(() -> {
            Reply reply = call("im/login", body);
            if (reply.code != 0) {
                onMain(() -> callback.gotResult(reply.code, reply.msg));
                return;
            }
            JsonObject data = reply.data.getAsJsonObject();
            String newToken = data.get("token").getAsString();
            UserInfo user = UserInfo.from(data.getAsJsonObject("user"));
            long seq = data.get("seq").getAsLong();
            List<JsonObject> history = new ArrayList<>();
            if (roaming) {
                JsonObject ask = new JsonObject();
                ask.addProperty("token", newToken);
                Reply h = call("im/history", ask);
                if (h.code == 0) {
                    for (JsonElement e : h.data.getAsJsonObject().getAsJsonArray("messages")) {
                        history.add(e.getAsJsonObject());
                    }
                    seq = h.data.getAsJsonObject().get("seq").getAsLong();
                }
            }
            final long since = seq;
            onMain(() -> {
                if (gen != generation) {
                    return;
                }
                if (me != null) {
                    conversations.clear();
                }
                generation++;
                me = user;
                token = newToken;
                for (JsonObject m : history) {
                    addFromServer(m, false);
                }
                log("logged in as " + user + ", " + history.size() + " messages");
                startPolling(newToken, since, generation);
                callback.gotResult(0, "Success");
            });
        });
    }

    public static void logout() {
        if (token != null) {
            JsonObject body = new JsonObject();
            body.addProperty("token", token);
            background(() -> call("im/logout", body));
        }
        generation++;
        me = null;
        token = null;
        enteredUser = null;
        conversations.clear();
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    // ---- conversations ----

    /** The conversation with a user; an app key given names that user's key from now on. */
    public static Conversation conversation(String userName, String targetAppKey, boolean create) {
        if (userName == null) {
            return null;
        }
        Conversation c = conversations.get(userName);
        if (c == null && create) {
            c = new Conversation(new UserInfo(0, userName, null, appKey));
            conversations.put(userName, c);
            fillTargetInfo(c);
        }
        if (c != null && !TextUtils.isEmpty(targetAppKey)) {
            c.target.appKey = targetAppKey;
        }
        return c;
    }

    public static List<Conversation> conversations() {
        return new ArrayList<>(conversations.values());
    }

    public static boolean deleteConversation(String userName) {
        return conversations.remove(userName) != null;
    }

    public static void enterConversation(String userName) {
        enteredUser = userName;
        Conversation c = conversations.get(userName);
        if (c != null) {
            c.unreadCount = 0;
        }
    }

    public static void exitConversation() {
        enteredUser = null;
    }

    private static void fillTargetInfo(Conversation c) {
        if (token == null) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("username", c.target.getUserName());
        background(() -> {
            Reply reply = call("im/userInfo", body);
            if (reply.code == 0) {
                UserInfo found = UserInfo.from(reply.data.getAsJsonObject());
                onMain(() -> {
                    c.target.userID = found.userID;
                    c.target.nickname = found.nickname;
                });
            }
        });
    }

    /** A message from the server's history or a new-message event, added to its conversation. */
    private static Message addFromServer(JsonObject m, boolean countUnread) {
        UserInfo from = UserInfo.from(m.getAsJsonObject("from"));
        UserInfo to = UserInfo.from(m.getAsJsonObject("to"));
        boolean mine = from.getUserName().equals(me.getUserName());
        UserInfo peer = mine ? to : from;
        Conversation c = conversation(peer.getUserName(), null, true);
        c.target.userID = peer.userID;
        c.target.nickname = peer.nickname;
        MessageContent content;
        if (m.get("retracted").getAsBoolean()) {
            content = new PromptContent(mine ? "你撤回了一条消息" : "对方撤回了一条消息");
        } else {
            content = MessageContent.fromJson(m.get("content").toString(),
                    ContentType.valueOf(m.get("contentType").getAsString()));
        }
        long serverId = m.get("id").getAsLong();
        Message message = c.add(localId(serverId), mine ? me : c.target, mine ? MessageDirect.send : MessageDirect.receive,
                mine ? MessageStatus.send_success : MessageStatus.receive_success, content,
                m.get("createTime").getAsLong());
        message.serverMessageId = serverId;
        if (countUnread && !mine && !peer.getUserName().equals(enteredUser)) {
            c.unreadCount++;
        }
        return message;
    }

    /** The id of the message with this server id (0: not on the server yet), a new one the first time. */
    static int localId(long serverMessageId) {
        Integer id = localIds.get(serverMessageId);
        if (id == null) {
            id = ++lastLocalId;
            if (serverMessageId != 0) {
                localIds.put(serverMessageId, id);
            }
        }
        return id;
    }

    // ---- messages ----

    public static void sendMessage(Message message, boolean needReadReceipt) {
        if (message == null || message.getDirect() != MessageDirect.send
                || message.status == MessageStatus.send_going || message.status == MessageStatus.send_success) {
            return;
        }
        message.status = MessageStatus.send_going;
        final String sessionToken = token;
        final MessageContent content = message.content;
        final String to = message.getTargetID();
        background(() -> {
            Reply reply;
            if (sessionToken == null) {
                reply = new Reply(ERROR_NOT_LOGGED_IN, "not logged in", null);
            } else {
                reply = new Reply(0, "Success", null);
                if (content instanceof MediaContent && ((MediaContent) content).getMediaID() == null) {
                    reply = upload(sessionToken, (MediaContent) content);
                }
                if (reply.code == 0) {
                    JsonObject json = JsonParser.parseString(content.toJson()).getAsJsonObject();
                    json.remove("localPath");
                    JsonObject body = new JsonObject();
                    body.addProperty("token", sessionToken);
                    body.addProperty("to", to);
                    body.addProperty("contentType", content.getContentType().name());
                    body.add("content", json);
                    body.addProperty("needReadReceipt", needReadReceipt);
                    reply = call("im/send", body);
                }
            }
            final Reply result = reply;
            onMain(() -> {
                if (result.code == 0) {
                    JsonObject sent = result.data.getAsJsonObject();
                    message.serverMessageId = sent.get("id").getAsLong();
                    localIds.put(message.serverMessageId, message.getId());
                    message.createTime = sent.get("createTime").getAsLong();
                    message.status = MessageStatus.send_success;
                    if (message.uploadProgressCallback != null && content instanceof MediaContent) {
                        message.uploadProgressCallback.onProgressUpdate(1.0);
                    }
                } else {
                    message.status = MessageStatus.send_fail;
                }
                log("send " + message + ": " + result.code + " " + result.msg);
                if (message.sendCompleteCallback != null) {
                    message.sendCompleteCallback.gotResult(result.code, result.msg);
                }
            });
        });
    }

    private static Reply upload(String sessionToken, MediaContent content) {
        try (InputStream in = new FileInputStream(content.getLocalPath())) {
            JsonObject body = new JsonObject();
            body.addProperty("token", sessionToken);
            body.addProperty("data", Base64.encodeToString(readAll(in), Base64.NO_WRAP));
            Reply reply = call("im/upload", body);
            if (reply.code == 0) {
                content.setMediaID(reply.data.getAsJsonObject().get("mediaID").getAsString());
            }
            return reply;
        } catch (IOException e) {
            return new Reply(ERROR_INVALID_PARAM, "cannot read " + content.getLocalPath(), null);
        }
    }

    public static void retract(Message message, BasicCallback callback) {
        if (message.serverMessageId == 0 || message.getDirect() != MessageDirect.send || token == null) {
            onMain(() -> callback.gotResult(ERROR_INVALID_PARAM, "message was not sent"));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("id", message.serverMessageId);
        background(() -> {
            Reply reply = call("im/retract", body);
            onMain(() -> {
                if (reply.code == 0) {
                    message.content = new PromptContent("你撤回了一条消息");
                }
                callback.gotResult(reply.code, reply.msg);
            });
        });
    }

    static void deleteOnServer(long serverMessageId) {
        if (token == null) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("id", serverMessageId);
        background(() -> call("im/delete", body));
    }

    public static void sendCommand(String userName, String text, BasicCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("to", userName);
        body.addProperty("text", text);
        background(() -> {
            Reply reply = body.get("token").isJsonNull() ? new Reply(ERROR_NOT_LOGGED_IN, "not logged in", null)
                    : call("im/command", body);
            onMain(() -> callback.gotResult(reply.code, reply.msg));
        });
    }

    // ---- users and media ----

    public static void getUserInfo(String userName, String targetAppKey, GetUserInfoCallback callback) {
        background(() -> {
            Reply reply = lookUp(userName, targetAppKey);
            onMain(() -> callback.gotResult(reply.code, reply.msg, reply.user));
        });
    }

    public static void getUserInfoList(List<String> userNames, GetUserInfoListCallback callback) {
        background(() -> {
            List<UserInfo> users = new ArrayList<>();
            Reply failed = null;
            for (String name : userNames) {
                Reply reply = lookUp(name, null);
                if (reply.code != 0) {
                    failed = reply;
                    break;
                }
                users.add(reply.user);
            }
            final Reply result = failed;
            onMain(() -> callback.gotResult(result == null ? 0 : result.code,
                    result == null ? "Success" : result.msg, result == null ? users : null));
        });
    }

    private static Reply lookUp(String userName, String targetAppKey) {
        JsonObject body = new JsonObject();
        body.addProperty("username", userName);
        Reply reply = call("im/userInfo", body);
        if (reply.code == 0) {
            reply.user = UserInfo.from(reply.data.getAsJsonObject());
            if (!TextUtils.isEmpty(targetAppKey)) {
                reply.user.appKey = targetAppKey;
            }
        }
        return reply;
    }

    /** Fetches a media file from the IM server into the cache (one folder per media id). */
    public static void downloadMedia(String mediaID, String name, DownloadCompletionCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("id", mediaID);
        background(() -> {
            Reply reply = mediaID == null ? new Reply(ERROR_INVALID_PARAM, "no media", null) : call("im/media", body);
            File file = null;
            if (reply.code == 0) {
                File dir = new File(cacheDir(), mediaID);
                dir.mkdirs();
                file = new File(dir, name.replace('/', '_'));
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(Base64.decode(reply.data.getAsString(), Base64.NO_WRAP));
                } catch (IOException e) {
                    reply = new Reply(ERROR_INVALID_PARAM, String.valueOf(e), null);
                }
            }
            final Reply result = reply;
            final File done = result.code == 0 ? file : null;
            onMain(() -> callback.onComplete(result.code, result.msg, done));
        });
    }

    /** A new file in the IM cache folder. */
    public static File newCacheFile(String extension) {
        File dir = cacheDir();
        dir.mkdirs();
        return new File(dir, UUID.randomUUID() + "." + extension);
    }

    private static File cacheDir() {
        File base = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(base, "jmessage");
    }

    // ---- events ----

    private static void startPolling(String sessionToken, long since, int gen) {
        Thread poller = new Thread(() -> {
            long seq = since;
            while (gen == generation) {
                JsonObject body = new JsonObject();
                body.addProperty("token", sessionToken);
                body.addProperty("since", seq);
                Reply reply = call("im/events", body);
                if (reply.code == ERROR_NOT_LOGGED_IN) {
                    return;
                }
                if (reply.code == 0) {
                    JsonObject data = reply.data.getAsJsonObject();
                    seq = data.get("seq").getAsLong();
                    List<JsonObject> events = new ArrayList<>();
                    for (JsonElement e : data.getAsJsonArray("events")) {
                        events.add(e.getAsJsonObject());
                    }
                    if (!events.isEmpty()) {
                        onMain(() -> {
                            for (JsonObject event : events) {
                                if (gen == generation) {
                                    apply(event);
                                }
                            }
                        });
                    }
                }
                try {
                    Thread.sleep(POLL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "jmessage-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private static void apply(JsonObject event) {
        String kind = event.get("kind").getAsString();
        if ("message".equals(kind)) {
            Message message = addFromServer(event.getAsJsonObject("message"), true);
            dispatch(new MessageEvent(message));
        } else if ("retract".equals(kind)) {
            Conversation c = conversations.get(event.get("from").getAsString());
            Message message = c == null ? null : c.getMessageByServerId(event.get("id").getAsLong());
            if (message != null) {
                message.content = new PromptContent("对方撤回了一条消息");
                dispatch(new MessageRetractEvent(c, message));
            }
        } else if ("command".equals(kind)) {
            UserInfo sender = UserInfo.from(event.getAsJsonObject("sender"));
            dispatch(new CommandNotificationEvent(CommandNotificationEvent.Type.single, sender,
                    event.get("text").getAsString()));
        }
    }

    /** Calls every receiver method named onEvent or onEventMainThread that takes this event's type. */
    private static void dispatch(Object event) {
        // Both onEvent and onEventMainThread run on the main looper here, because apply is only
        // reached through onMain. In JMessage, onEvent is called on a background thread and only
        // onEventMainThread runs on the main thread.
        for (Object receiver : receivers) {
            for (Method method : receiver.getClass().getMethods()) {
                if ((method.getName().equals("onEvent") || method.getName().equals("onEventMainThread"))
                        && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    // ---- plumbing ----

    public static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void background(Runnable r) {
        worker.execute(() -> {
            try {
                r.run();
            } catch (RuntimeException e) {
                Log.e("JMessage", "background task failed", e);
            }
        });
    }

    static String string(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    private static String readAppKey(Context ctx) {
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            String key = info.metaData == null ? null : info.metaData.getString("JPUSH_APPKEY");
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static void log(String text) {
        if (debug) {
            Log.d("JMessage", text);
        }
    }

    /** The backend's envelope: code 0 is success. */
    private static final class Reply {
        final int code;
        final String msg;
        final JsonElement data;
        UserInfo user;

        Reply(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private static Reply call(String path, JsonObject body) {
        String base = System.getProperty("galnenia.baseUrl", DEFAULT_BASE_URL);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + path)
                    .openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            JsonObject answer;
            try {
                answer = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
            } finally {
                in.close();
            }
            JsonElement data = answer.get("data");
            return new Reply(answer.get("code").getAsInt(), string(answer, "msg"), data);
        } catch (IOException | RuntimeException e) {
            log(path + " failed: " + e);
            return new Reply(ERROR_NETWORK, "network error: " + e, null);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }
}
