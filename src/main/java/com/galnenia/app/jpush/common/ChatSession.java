package com.galnenia.app.jpush.common;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import java.util.ArrayList;
import java.util.List;

/** State shared by the chat screens. */
public class ChatSession {

    /** Messages sent from another screen (forwards) that the open chat shows when it resumes. */
    public static List<Message> pendingMessages = new ArrayList<>();

    /** The conversation last left without messages. */
    public static Conversation emptyConversation;
}
