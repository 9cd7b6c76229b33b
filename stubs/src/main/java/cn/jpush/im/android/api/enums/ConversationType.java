// Stand-in for JMessage (cn.jpush.im, not served): the kind of a conversation.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group, chatroom
}
