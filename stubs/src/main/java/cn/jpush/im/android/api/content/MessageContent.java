// Stand-in for JMessage (cn.jpush.im, not served): the content of a message, with string extras; it travels
// as JSON (toJson / fromJson) to the IM server of the backend stand-in.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageContent {

    protected ContentType contentType;
    /**
     * Only string extras exist in this stub; JMessage's MessageContent also keeps number and
     * boolean extras.
     */
    private final Map<String, String> stringExtras = new HashMap<>();

    public ContentType getContentType() {
        return contentType;
    }

    public void setStringExtra(String key, String value) {
        stringExtras.put(key, value);
    }

    public String getStringExtra(String key) {
        return stringExtras.get(key);
    }

    public Map<String, String> getStringExtras() {
        return stringExtras;
    }

    /** Writes this content's own fields. */
    abstract void write(JsonObject json);

    /** Reads this content's own fields. */
    abstract void read(JsonObject json);

    public String toJson() {
        JsonObject json = new JsonObject();
        write(json);
        JsonObject extras = new JsonObject();
        for (Map.Entry<String, String> e : stringExtras.entrySet()) {
            extras.addProperty(e.getKey(), e.getValue());
        }
        json.add("extras", extras);
        return json.toString();
    }

    public static MessageContent fromJson(String contentJson, ContentType type) {
        JsonObject json = JsonParser.parseString(contentJson).getAsJsonObject();
        MessageContent content;
        switch (type) {
            case text:
                content = new TextContent("");
                break;
            case image:
                content = new ImageContent();
                break;
            case voice:
                content = new VoiceContent();
                break;
            case file:
                content = new FileContent();
                break;
            case location:
                content = new LocationContent(0, 0, 0, "");
                break;
            case custom:
                content = new CustomContent();
                break;
            case eventNotification:
                content = new EventNotificationContent();
                break;
            default:
                content = new PromptContent("");
                break;
        }
        content.read(json);
        if (json.has("extras")) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("extras").entrySet()) {
                content.stringExtras.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        }
        return content;
    }

    static String string(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }
}
