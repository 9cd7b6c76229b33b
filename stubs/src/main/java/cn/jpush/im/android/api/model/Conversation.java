// Stand-in for JMessage (cn.jpush.im, not served): a single conversation with one user, holding its messages
// on this device (ids from ImSession.localId); sending, recalling and deleting go to the IM server (ImSession).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    final UserInfo target;
    final List<Message> messages = new ArrayList<>();
    int unreadCount;

    Conversation(UserInfo target) {
        this.target = target;
    }

    public static Conversation createSingleConversation(String userName, String appKey) {
        return ImSession.conversation(userName, appKey, true);
    }

    /**
     * Always single here, whatever the target. In JMessage the type follows the conversation, so
     * group and chat-room conversations report group or chatroom.
     */
    public ConversationType getType() {
        return ConversationType.single;
    }

    /**
     * Always a UserInfo here. In JMessage a group conversation returns its GroupInfo instead.
     */
    public Object getTargetInfo() {
        return target;
    }

    public String getTargetId() {
        return target.getUserName();
    }

    public String getTargetAppKey() {
        return target.getAppKey();
    }

    public String getTitle() {
        return target.getDisplayName();
    }

    Message add(int id, UserInfo from, MessageDirect direct, MessageStatus status, MessageContent content, long createTime) {
        Message message = new Message(this, id, from, direct, status, content, createTime);
        messages.add(message);
        return message;
    }

    public Message createSendMessage(MessageContent content) {
        return add(ImSession.localId(0), ImSession.me, MessageDirect.send, MessageStatus.created, content, System.currentTimeMillis());
    }

    /** A single conversation has no members to mention, so this is a plain message. */
    public Message createSendMessage(MessageContent content, List<UserInfo> atList, String customFromName) {
        return createSendMessage(content);
    }

    /** A single conversation has no members to mention, so this is a plain message. */
    public Message createSendMessageAtAllMember(MessageContent content, String customFromName) {
        return createSendMessage(content);
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** Up to limit messages, skipping the newest offset ones, oldest first. */
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        int end = Math.max(0, messages.size() - offset);
        return new ArrayList<>(messages.subList(Math.max(0, end - limit), end));
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public Message getMessage(int id) {
        for (Message message : messages) {
            if (message.getId() == id) {
                return message;
            }
        }
        return null;
    }

    Message getMessageByServerId(long serverId) {
        for (Message message : messages) {
            if (message.serverMessageId == serverId) {
                return message;
            }
        }
        return null;
    }

    /** Removes the message here and, once sent or received, hides it from this user on the server. */
    public boolean deleteMessage(int id) {
        Message message = getMessage(id);
        if (message == null) {
            return false;
        }
        messages.remove(message);
        if (message.serverMessageId != 0) {
            ImSession.deleteOnServer(message.serverMessageId);
        }
        return true;
    }

    public void retractMessage(Message message, BasicCallback callback) {
        ImSession.retract(message, callback);
    }

    public int getUnReadMsgCnt() {
        return unreadCount;
    }

    public boolean resetUnreadCount() {
        // Always reports success here. In JMessage the returned flag tells whether the reset took
        // effect.
        unreadCount = 0;
        return true;
    }

    @Override
    public String toString() {
        return "Conversation{single, " + target + ", " + messages.size() + " messages}";
    }
}
