/*
 * The list shows the titles of all conversations, in the order the client returns them. A tap
 * forwards every selected message to the tapped conversation, empties the selection and closes the
 * screen.
 */
package com.galnenia.app.jpush.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.jiguang.analytics.android.api.aop.JACAct;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import com.galnenia.app.R;
import com.galnenia.app.jpush.common.ChatCache;
import com.galnenia.app.jpush.common.ChatSession;
import com.galnenia.app.jpush.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards the messages in {@link ChatCache#selectedMessages} to a conversation picked from the
 * list. The sent copies go to {@link ChatSession#pendingMessages}, so the chat that shows that
 * conversation adds them when it resumes.
 */
public class MessageForwardActivity extends JACAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_forward);
        findViewById(R.id.jmui_return_btn).setOnClickListener(v -> finish());
        final List<Conversation> conversations = JMessageClient.getConversationList();
        List<String> titles = new ArrayList<>();
        for (Conversation conversation : conversations) {
            titles.add(conversation.getTitle());
        }
        ListView listView = (ListView) findViewById(R.id.lv_forward);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // The titles were built in the same order as the conversations, so a list position indexes
        // straight into that list.
        listView.setOnItemClickListener((parent, view, position, id) -> forwardTo(conversations.get(position)));
    }

    private void forwardTo(Conversation conversation) {
        // Pending messages from an earlier screen are dropped, so only this forward's copies wait
        // for the chat.
        ChatSession.pendingMessages.clear();
        for (Message selected : ChatCache.selectedMessages) {
            // Each copy reuses the original's content in a new message of the target conversation,
            // and each is sent with a read receipt requested.
            Message copy = conversation.createSendMessage(selected.getContent());
            MessageSendingOptions options = new MessageSendingOptions();
            options.setNeedReadReceipt(true);
            JMessageClient.sendMessage(copy, options);
            ChatSession.pendingMessages.add(copy);
        }
        // The selection is emptied after sending, so a second tap on this screen would forward
        // nothing.
        ChatCache.selectedMessages.clear();
        ToastUtils.show(this, "已转发");
        finish();
    }
}
