/*
 * The send button runs send(), which checks the text and finds or creates the single conversation
 * named by the intent's extras. It then sends the message at once with a read receipt requested,
 * and finishes with the message as the result.
 */
package com.galnenia.app.jpush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JACAct;
import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import com.galnenia.app.R;
import com.galnenia.app.jpush.common.ChatSession;

/**
 * A full screen for writing a longer message to targetId / targetAppKey. Sending sends it at once,
 * puts it in {@link ChatSession#pendingMessages} (the open chat shows it when it resumes) and
 * returns it (RESULT_OK) as JSON in "msg_json".
 */
public class ComposeMessageActivity extends JACAct {

    private EditText contentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_message);
        contentEdit = (EditText) findViewById(R.id.et_compose_content);
        findViewById(R.id.btn_compose_send).setOnClickListener(v -> {
            JMMIAgent.onClick(this, v);
            send();
        });
    }

    private void send() {
        String text = contentEdit.getText().toString();
        // Text that is only whitespace is refused with a toast; other text is sent as typed,
        // without trimming.
        if (TextUtils.isEmpty(text.trim())) {
            JMMIAgent.showToast(Toast.makeText(this, R.string.compose_empty, Toast.LENGTH_SHORT));
            return;
        }
        String targetId = getIntent().getStringExtra("targetId");
        String targetAppKey = getIntent().getStringExtra("targetAppKey");
        Conversation conversation = JMessageClient.getSingleConversation(targetId, targetAppKey);
        // A new conversation is created when none exists yet for this target, so the first message
        // to a user still has somewhere to go.
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(targetId, targetAppKey);
        }
        Message message = conversation.createSendMessage(new TextContent(text));
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(message, options);
        // Clearing first leaves only this message pending and drops any earlier message that no
        // chat has picked up yet.
        ChatSession.pendingMessages.clear();
        ChatSession.pendingMessages.add(message);
        // The caller gets the same message as JSON, alongside the pending copy.
        setResult(RESULT_OK, new Intent().putExtra("msg_json", message.toJson()));
        finish();
    }
}
