// Stand-in for JMessage (cn.jpush.im, not served): a message of the app's own key/value pairs.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomContent extends MessageContent {

    /**
     * Only string values are kept in this stub; JMessage's CustomContent also holds number and
     * boolean values.
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    public CustomContent() {
        contentType = ContentType.custom;
    }

    public void setStringValue(String key, String value) {
        values.put(key, value);
    }

    public String getStringValue(String key) {
        return values.get(key);
    }

    @Override
    void write(JsonObject json) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, String> e : values.entrySet()) {
            v.addProperty(e.getKey(), e.getValue());
        }
        json.add("values", v);
    }

    @Override
    void read(JsonObject json) {
        if (json.has("values")) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("values").entrySet()) {
                values.put(e.getKey(), e.getValue().getAsString());
            }
        }
    }
}
