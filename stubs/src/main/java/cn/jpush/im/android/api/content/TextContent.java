// Stand-in for JMessage (cn.jpush.im, not served): a text message.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.JsonObject;

public class TextContent extends MessageContent {

    private String text;

    public TextContent(String text) {
        this.text = text;
        contentType = ContentType.text;
    }

    public String getText() {
        return text;
    }

    @Override
    void write(JsonObject json) {
        json.addProperty("text", text);
    }

    @Override
    void read(JsonObject json) {
        text = string(json, "text");
    }

    @Override
    public String toString() {
        return "TextContent{text='" + text + "'}";
    }
}
