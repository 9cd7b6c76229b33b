// Stand-in for JMessage (cn.jpush.im, not served): a chat room change naming some users (the stand-in has no
// chat rooms); the users are looked up on the IM server.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.ImSession;

import java.util.List;

public class ChatRoomNotificationEvent {

    public enum Type {
        add_chatroom_admin, del_chatroom_admin
    }

    private final Type type;
    private final List<String> userNames;

    public ChatRoomNotificationEvent(Type type, List<String> userNames) {
        this.type = type;
        this.userNames = userNames;
    }

    public Type getType() {
        return type;
    }

    public void getTargetUserInfoList(GetUserInfoListCallback callback) {
        ImSession.getUserInfoList(userNames, callback);
    }
}
