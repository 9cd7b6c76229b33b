// Stand-in for JMessage (cn.jpush.im, not served): a prompt shown in place of a message, e.g. once recalled.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.JsonObject;

public class PromptContent extends MessageContent {

    private String promptText;

    public PromptContent(String promptText) {
        this.promptText = promptText;
        contentType = ContentType.prompt;
    }

    public String getPromptText() {
        return promptText;
    }

    @Override
    void write(JsonObject json) {
        json.addProperty("promptText", promptText);
    }

    @Override
    void read(JsonObject json) {
        promptText = string(json, "promptText");
    }
}
