// Stand-in for JMessage (cn.jpush.im, not served): a notice about a conversation event, shown in the chat.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.JsonObject;

public class EventNotificationContent extends MessageContent {

    private String eventText;

    EventNotificationContent() {
        contentType = ContentType.eventNotification;
    }

    public String getEventText() {
        return eventText;
    }

    @Override
    void write(JsonObject json) {
        json.addProperty("eventText", eventText);
    }

    @Override
    void read(JsonObject json) {
        eventText = string(json, "eventText");
    }
}
