// Stand-in for JMessage (cn.jpush.im, not served): a transparent command (not stored as a message) from a user.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

public class CommandNotificationEvent {

    public enum Type {
        single, group, self
    }

    private final Type type;
    private final UserInfo sender;
    private final String msg;

    public CommandNotificationEvent(Type type, UserInfo sender, String msg) {
        this.type = type;
        this.sender = sender;
        this.msg = msg;
    }

    public Type getType() {
        return type;
    }

    public UserInfo getSenderUserInfo() {
        return sender;
    }

    public String getMsg() {
        return msg;
    }
}
