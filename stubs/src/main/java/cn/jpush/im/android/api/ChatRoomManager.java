// Stand-in for JMessage (cn.jpush.im, not served): chat rooms. The stand-in's IM server has none, so this
// user is in no room and leaving one fails.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.ImSession;
import cn.jpush.im.api.BasicCallback;

public class ChatRoomManager {

    public static void leaveChatRoom(long roomId, BasicCallback callback) {
        // Always fails in this stub, without asking a server as JMessage does.
        ImSession.onMain(() -> callback.gotResult(ImSession.ERROR_NOT_IN_CHATROOM, "not in chat room " + roomId));
    }
}
