// Stand-in for JMessage (cn.jpush.im, not served): one message of a conversation. toJson/fromJson pass a
// message between screens: fromJson returns the held message when its conversation still has it.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class Message {

    final Conversation conversation;
    private final int id;
    private final UserInfo fromUser;
    private final MessageDirect direct;
    MessageStatus status;
    MessageContent content;
    long createTime;
    long serverMessageId;
    BasicCallback sendCompleteCallback;
    ProgressUpdateCallback uploadProgressCallback;

    Message(Conversation conversation, int id, UserInfo fromUser, MessageDirect direct, MessageStatus status,
            MessageContent content, long createTime) {
        this.conversation = conversation;
        this.id = id;
        this.fromUser = fromUser;
        this.direct = direct;
        this.status = status;
        this.content = content;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    /** The server's id once sent or received, else 0. */
    public long getServerMessageId() {
        return serverMessageId;
    }

    public ConversationType getTargetType() {
        return conversation.getType();
    }

    /** The other user of the conversation (for a received message, its sender). */
    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    public String getTargetID() {
        return conversation.getTargetId();
    }

    public String getTargetAppKey() {
        return conversation.getTargetAppKey();
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageContent getContent() {
        return content;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }

    public boolean isSendCompleteCallbackExists() {
        return sendCompleteCallback != null;
    }

    public void setOnContentUploadProgressCallback(ProgressUpdateCallback callback) {
        uploadProgressCallback = callback;
    }

    public String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("serverMessageId", serverMessageId);
        json.addProperty("targetId", getTargetID());
        json.addProperty("targetAppKey", getTargetAppKey());
        json.add("from", fromUser == null ? null : fromUser.toJsonObject());
        json.addProperty("direct", direct.name());
        json.addProperty("status", status.name());
        json.addProperty("createTime", createTime);
        json.addProperty("contentType", getContentType().name());
        json.add("content", JsonParser.parseString(content.toJson()));
        return json.toString();
    }

    /** The message the JSON names, or null when the JSON is not a message. */
    public static Message fromJson(String json) {
        try {
            return fromJsonObject(JsonParser.parseString(json).getAsJsonObject());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static List<Message> fromJsonToCollection(String json) {
        List<Message> list = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            Message message = fromJsonObject(e.isJsonObject() ? e.getAsJsonObject()
                    : JsonParser.parseString(e.getAsString()).getAsJsonObject());
            list.add(message);
        }
        return list;
    }

    private static Message fromJsonObject(JsonObject json) {
        Conversation conversation = ImSession.conversation(json.get("targetId").getAsString(),
                ImSession.string(json, "targetAppKey"), true);
        Message held = conversation.getMessage(json.get("id").getAsInt());
        if (held != null) {
            return held;
        }
        JsonElement from = json.get("from");
        ContentType type = ContentType.valueOf(json.get("contentType").getAsString());
        Message message = new Message(conversation, json.get("id").getAsInt(),
                from == null || from.isJsonNull() ? null : UserInfo.from(from.getAsJsonObject()),
                MessageDirect.valueOf(json.get("direct").getAsString()),
                MessageStatus.valueOf(json.get("status").getAsString()),
                MessageContent.fromJson(json.get("content").toString(), type), json.get("createTime").getAsLong());
        message.serverMessageId = json.get("serverMessageId").getAsLong();
        return message;
    }

    @Override
    public String toString() {
        return "Message{id=" + id + ", " + direct + ", " + status + ", " + content.toJson() + "}";
    }
}
