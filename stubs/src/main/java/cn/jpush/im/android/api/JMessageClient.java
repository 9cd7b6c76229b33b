// Stand-in for JMessage (cn.jpush.im, not served): the IM client's entry point. Users, single conversations
// and messages are kept by the IM server of the backend stand-in (see model.ImSession); any app key is
// accepted. Callbacks and events arrive on the main looper.
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.ImSession;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    /** With msgRoaming, a login loads the user's earlier messages from the server. */
    public static void init(Context context, boolean msgRoaming) {
        ImSession.init(context, msgRoaming);
    }

    public static void setDebugMode(boolean enable) {
        ImSession.setDebugMode(enable);
    }

    public static void register(String userName, String password, BasicCallback callback) {
        ImSession.register(userName, password, callback);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        ImSession.login(userName, password, callback);
    }

    public static void logout() {
        ImSession.logout();
    }

    /** The logged-in user, or null. */
    public static UserInfo getMyInfo() {
        return ImSession.getMyInfo();
    }

    public static void getUserInfo(String userName, GetUserInfoCallback callback) {
        ImSession.getUserInfo(userName, null, callback);
    }

    public static void getUserInfo(String userName, String appKey, GetUserInfoCallback callback) {
        ImSession.getUserInfo(userName, appKey, callback);
    }

    public static void registerEventReceiver(Object receiver) {
        ImSession.registerEventReceiver(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        ImSession.unRegisterEventReceiver(receiver);
    }

    /** The held conversation with the user, or null. */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return ImSession.conversation(userName, appKey, false);
    }

    /** The conversations held on this device, oldest first. */
    public static java.util.List<Conversation> getConversationList() {
        return ImSession.conversations();
    }

    public static boolean deleteSingleConversation(String userName) {
        return ImSession.deleteConversation(userName);
    }

    /** The chat with this user is on screen: its messages are not counted unread. */
    public static void enterSingleConversation(String userName, String appKey) {
        ImSession.enterConversation(userName);
    }

    public static void exitConversation() {
        ImSession.exitConversation();
    }

    public static void sendMessage(Message message) {
        ImSession.sendMessage(message, false);
    }

    /**
     * Only the read-receipt flag is taken from the options; JMessage also honours their
     * notification and offline-retention settings.
     */
    public static void sendMessage(Message message, MessageSendingOptions options) {
        ImSession.sendMessage(message, options != null && options.isNeedReadReceipt());
    }

    /** Sends text to the user as a command: not stored, it reaches the user as a CommandNotificationEvent. */
    public static void sendSingleTransCommand(String userName, String appKey, String text, BasicCallback callback) {
        ImSession.sendCommand(userName, text, callback);
    }
}
