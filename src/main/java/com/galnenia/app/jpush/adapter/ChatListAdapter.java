/*
 * The list holds Message objects in display order, oldest at the top. The first page is loaded at
 * construction, older pages go to index 0 through loadHistory, and new or sent messages are
 * appended at the end. start counts how many of the conversation's newest messages are already
 * held; every add or remove keeps it in step, so the next history page begins right after them.
 * Sending state and read-receipt counts live outside the rows and are redrawn by
 * notifyDataSetChanged from callbacks. getView sets every part of a recycled row on each bind.
 */
package com.galnenia.app.jpush.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.galnenia.app.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The rows of a single chat: sent messages on the right with their state (发送中, 发送失败, 未读,
 * 已读), received ones on the left, prompts such as recalls in the middle. It shows the newest
 * {@link #PAGE_SIZE} messages of the conversation; {@link #loadHistory()} adds older pages on top.
 */
public class ChatListAdapter extends BaseAdapter {

    /** Callbacks from the rows to the screen. */
    public interface AdapterListener {
        void onMessageLongClick(Message message, View view);
    }

    private static final int PAGE_SIZE = 18;
    /**
     * Five minutes in milliseconds (300000); a row shows its time only when more than this has
     * passed since the row above.
     */
    private static final long TIME_GAP_MS = 5 * 60 * 1000;

    private final Activity activity;
    private final Conversation conversation;
    private final AdapterListener listener;
    private final LayoutInflater inflater;
    private final List<Message> messages = new ArrayList<>();
    /**
     * Unread receipt counts keyed by server message id, as last reported through
     * setUnreceiptCount.
     */
    private final Map<Long, Integer> unreceiptCounts = new HashMap<>();
    /**
     * Messages whose thumbnail download is under way, so a row rebound in the meantime does not
     * start another.
     */
    private final Set<Message> downloading = new HashSet<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    /** How many of the conversation's newest messages the list holds. */
    private int start;
    /** How many messages the last history load put on top. */
    private int offset;
    private boolean hasLoadedHistory;

    public ChatListAdapter(Activity activity, Conversation conversation, AdapterListener listener) {
        this.activity = activity;
        this.conversation = conversation;
        this.listener = listener;
        this.inflater = LayoutInflater.from(activity);
        messages.addAll(conversation.getMessagesFromNewest(0, PAGE_SIZE));
        start = messages.size();
    }

    /** Puts the page of messages older than those shown on top of the list. */
    public void loadHistory() {
        // Skips the start newest messages already held; e.g. with 18 held, it asks for the 18
        // after them.
        List<Message> older = conversation.getMessagesFromNewest(start, PAGE_SIZE);
        hasLoadedHistory = !older.isEmpty();
        // The caller must call refreshStartPosition after each load, or the next load asks for the
        // same page again and shows it twice. For example, start is 18, a full page gives offset
        // 18, and refreshing makes start 36.
        offset = older.size();
        if (hasLoadedHistory) {
            messages.addAll(0, older);
            notifyDataSetChanged();
        }
    }

    public boolean hasLoadedHistory() {
        return hasLoadedHistory;
    }

    public int getOffset() {
        return offset;
    }

    /** Counts the page just loaded, so the next load starts before it. */
    public void refreshStartPosition() {
        start += offset;
    }

    public void addMessages(List<Message> list) {
        for (Message message : list) {
            // Messages already in the list are skipped; each new one raises start, so history
            // paging does not fetch it again.
            if (indexOf(message) < 0) {
                messages.add(message);
                start++;
            }
        }
        notifyDataSetChanged();
    }

    public void addMessageToList(Message message) {
        // A null or duplicate message still triggers a redraw, so a known message's row picks up
        // any new state.
        if (message == null || indexOf(message) >= 0) {
            notifyDataSetChanged();
            return;
        }
        messages.add(message);
        start++;
        notifyDataSetChanged();
    }

    /** A message already handed to JMessageClient.sendMessage: its row follows the sending state. */
    public void addSentMessage(Message message) {
        watchSending(message);
        addMessageToList(message);
    }

    /** A created message that is sent from here. */
    public void addSendingMessage(Message message) {
        // Only a message not yet sent, or one whose send failed, is sent from here; any other is
        // just added.
        if (message.getStatus() == MessageStatus.created || message.getStatus() == MessageStatus.send_fail) {
            watchSending(message);
            MessageSendingOptions options = new MessageSendingOptions();
            options.setNeedReadReceipt(true);
            JMessageClient.sendMessage(message, options);
        }
        addMessageToList(message);
    }

    private void watchSending(Message message) {
        // When sending ends, whether it succeeded or failed, the list is redrawn so the row's
        // status text follows the message's new state.
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the message's current state (e.g. a recalled one as the recall prompt); a message of this
     * conversation that is not in the list yet (e.g. forwarded here from another screen) is appended
     * when it is not older than the newest one shown; an older one is left to the history page that holds it.
     */
    public void updateMessage(Message message) {
        // Messages for other targets are ignored.
        if (!TextUtils.equals(message.getTargetID(), conversation.getTargetId())) {
            return;
        }
        // Example: if the newest shown message has time 1000, an unknown message at 1200 is
        // appended, while one at 900 is left out.
        int index = indexOf(message);
        if (index >= 0) {
            messages.set(index, message);
            notifyDataSetChanged();
        } else if (messages.isEmpty()
                || message.getCreateTime() >= messages.get(messages.size() - 1).getCreateTime()) {
            addMessageToList(message);
        }
    }

    public void removeMessage(Message message) {
        int index = indexOf(message);
        if (index >= 0) {
            messages.remove(index);
            // start drops along with the list, so it keeps counting only messages the list still
            // holds.
            start--;
            notifyDataSetChanged();
        }
    }

    public void clearMessages() {
        messages.clear();
        start = 0;
        notifyDataSetChanged();
    }

    public void setUnreceiptCount(long serverMsgId, int unReceiptCnt) {
        unreceiptCounts.put(serverMsgId, unReceiptCnt);
        notifyDataSetChanged();
    }

    public Message getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The screen is closing: sending results no longer reach these rows. */
    public void release() {
        // Only messages still being sent lose their callback, so a send that finishes after
        // closing does not redraw this adapter.
        for (Message message : messages) {
            if (message.getStatus() == MessageStatus.send_going) {
                message.setOnSendCompleteCallback(null);
            }
        }
    }

    private int indexOf(Message message) {
        for (int i = 0; i < messages.size(); i++) {
            // A match needs both the local id and the target id to agree.
            if (messages.get(i).getId() == message.getId()
                    && TextUtils.equals(messages.get(i).getTargetID(), message.getTargetID())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chat_message, parent, false);
        }
        final Message message = messages.get(position);
        TextView timeText = (TextView) convertView.findViewById(R.id.tv_chat_time);
        TextView promptText = (TextView) convertView.findViewById(R.id.tv_chat_prompt);
        LinearLayout row = (LinearLayout) convertView.findViewById(R.id.ll_chat_row);
        TextView contentText = (TextView) convertView.findViewById(R.id.tv_chat_content);
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_chat_image);
        TextView statusText = (TextView) convertView.findViewById(R.id.tv_chat_status);

        // The first row compares with 0, so it shows its time for any ordinary timestamp.
        // Otherwise 10:00 followed by 10:06 shows the time, while 10:00 followed by exactly 10:05
        // does not, because the test is strictly greater.
        long previous = position == 0 ? 0 : messages.get(position - 1).getCreateTime();
        if (message.getCreateTime() - previous > TIME_GAP_MS) {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(timeFormat.format(new Date(message.getCreateTime())));
        } else {
            timeText.setVisibility(View.GONE);
        }

        MessageContent content = message.getContent();
        // Prompts and event notices show only the prompt text, with the message row hidden. They
        // return before the bubble, status and long-click are set.
        if (content instanceof PromptContent || content instanceof EventNotificationContent) {
            row.setVisibility(View.GONE);
            promptText.setVisibility(View.VISIBLE);
            promptText.setText(content instanceof PromptContent ? ((PromptContent) content).getPromptText()
                    : ((EventNotificationContent) content).getEventText());
            return convertView;
        }
        promptText.setVisibility(View.GONE);
        row.setVisibility(View.VISIBLE);
        boolean mine = message.getDirect() == MessageDirect.send;
        row.setGravity(mine ? Gravity.END : Gravity.START);
        // The status view is moved on every bind because a reused row may have it on the other
        // side. It goes first for sent messages, so it sits before the bubble, and last for
        // received ones.
        row.removeView(statusText);
        row.addView(statusText, mine ? 0 : row.getChildCount());
        // Images use the ImageView as the bubble and everything else uses the text view; both get
        // the background for their side.
        View bubble = content instanceof ImageContent ? image : contentText;
        bubble.setBackgroundResource(mine ? R.drawable.bg_chat_send : R.drawable.bg_chat_receive);
        if (content instanceof ImageContent) {
            contentText.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            showImage(message, (ImageContent) content, image);
        } else {
            image.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(describe(content));
        }
        // A new listener on each bind captures this row's message, so a reused view never reports
        // the message it showed before.
        bubble.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onMessageLongClick(message, v);
            }
            return true;
        });
        // Received messages show no status; the text is cleared so a reused sent row's status does
        // not linger.
        statusText.setText(mine ? status(message) : "");
        return convertView;
    }

    private String status(Message message) {
        switch (message.getStatus()) {
            case created:
            case send_going:
                return "发送中";
            case send_fail:
                return "发送失败";
            default:
                Integer unread = unreceiptCounts.get(message.getServerMessageId());
                // With no known count nothing is shown; a count above zero shows 未读, and zero
                // shows 已读.
                return unread == null ? "" : unread > 0 ? "未读" : "已读";
        }
    }

    private static String describe(MessageContent content) {
        if (content instanceof TextContent) {
            return ((TextContent) content).getText();
        } else if (content instanceof FileContent) {
            return "[文件] " + ((FileContent) content).getFileName();
        } else if (content instanceof LocationContent) {
            return "[位置] " + ((LocationContent) content).getAddress();
        }
        // Other content is told apart by its content type; only voice gets its own label.
        switch (content.getContentType()) {
            case voice:
                return "[语音]";
            default:
                return "[暂不支持的消息]";
        }
    }

    private void showImage(Message message, ImageContent content, ImageView image) {
        String path = content.getLocalThumbnailPath();
        if (path != null && new File(path).exists()) {
            image.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            image.setImageResource(R.drawable.jmui_picture_not_found);
            // add returns false when a download for this message is already running, so a row
            // rebound meanwhile only shows the placeholder.
            if (!downloading.add(message)) {
                return;
            }
            content.downloadThumbnailImage(message, new DownloadCompletionCallback() {
                @Override
                public void onComplete(int responseCode, String responseMessage, File file) {
                    downloading.remove(message);
                    // The message leaves the set whatever the result, so a failed download is
                    // tried again at the next bind. On success, the redraw binds the row again,
                    // and it checks the local thumbnail path once more.
                    if (responseCode == 0) {
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
