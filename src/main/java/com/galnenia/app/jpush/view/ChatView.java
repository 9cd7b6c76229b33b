/*
 * Binds the title, return key, @-me key and message list of an inflated layout, then lets the
 * screen set the title, adapter and scroll position through it. init must run first, after
 * inflation, because every other method uses the views it looks up. The title text comes from
 * setChatTitle, from setTitle for a passing notice, or from the conversation when no chat title
 * was set.
 */
package com.galnenia.app.jpush.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.model.Conversation;

import com.galnenia.app.R;
import com.galnenia.app.jpush.adapter.ChatListAdapter;
import com.galnenia.app.jpush.view.listview.DropDownListView;

/**
 * The chat's screen body (activity_chat): a title bar with the return key and the title (which
 * shows "对方正在输入" while the other side types), the message list and the input bar.
 */
public class ChatView extends LinearLayout {

    private TextView titleText;
    private View returnButton;
    private View atMeButton;
    private DropDownListView listView;
    private Conversation conversation;
    private String chatTitle;

    public ChatView(Context context) {
        super(context);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Finds the parts; the screen's density sizes the list's side padding. */
    public void init(float density, int densityDpi) {
        titleText = (TextView) findViewById(R.id.jmui_title);
        returnButton = findViewById(R.id.jmui_return_btn);
        atMeButton = findViewById(R.id.jmui_at_me_btn);
        listView = (DropDownListView) findViewById(R.id.lv_chat);
        // 8 dp of side padding, e.g. density 2.0 gives 16 px on each side; top and bottom stay 0.
        int padding = (int) (8 * density);
        listView.setPadding(padding, 0, padding, 0);
    }

    public void setListeners(View.OnClickListener listener) {
        returnButton.setOnClickListener(listener);
        // One listener serves both keys, so it must tell them apart by the view it receives.
        atMeButton.setOnClickListener(listener);
    }

    /** The conversation's title. */
    public void setChatTitle(String title) {
        // Kept so that setConversation will not overwrite a title set here; setTitle leaves it
        // untouched.
        chatTitle = title;
        titleText.setText(title);
    }

    /** A passing title, such as the typing notice. */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
        // Only a conversation set before any setChatTitle call shows its own title; the
        // conversation is stored either way.
        if (chatTitle == null && conversation != null) {
            titleText.setText(conversation.getTitle());
        }
    }

    public void setChatListAdapter(ChatListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public DropDownListView getListView() {
        return listView;
    }

    public ListView getChatListView() {
        return listView;
    }

    public void setToBottom() {
        // Posting defers the jump until the list's pending work has run, so rows just added to the
        // adapter are counted; the count includes the list's loading header.
        listView.post(() -> listView.setSelection(listView.getCount() - 1));
    }

    public void setToPosition(int position) {
        listView.setSelection(position);
    }
}
