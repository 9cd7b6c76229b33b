/*
 * Starts in the external storage directory and lists the open folder's visible entries. Tapping a
 * folder opens it, tapping a file toggles it in the selection, and back walks up until the root.
 * The selection is kept while moving between folders, and the send button shows how many files it
 * holds. send() only builds messages from the chosen files and hands them back; it does not send
 * them itself.
 */
package com.galnenia.app.jpush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JACAct;
import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.galnenia.app.R;
import com.galnenia.app.custom.CommonViewHolder;
import com.galnenia.app.ui.adapter.BaseListAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Picks files from the device's storage, folder by folder, and makes a file message of each in the
 * conversation with targetId / targetAppKey. The result (resultCode 27) holds the new messages as
 * a JSON list in "msg_list_json"; the chat screen adds and sends them.
 */
public class SendFileActivity extends JACAct {

    public static final int RESULT_FILES = 27;

    /**
     * Entries of the open folder; the adapter reads this same list, so changes show after
     * notifyDataSetChanged.
     */
    private final List<File> entries = new ArrayList<>();
    /**
     * Files ticked so far, from any folder, in the order they were ticked.
     */
    private final List<File> selected = new ArrayList<>();
    private File root;
    private File current;
    private FileAdapter adapter;
    private TextView pathText;
    private Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_file);
        pathText = (TextView) findViewById(R.id.tv_file_path);
        sendButton = (Button) findViewById(R.id.btn_file_send);
        sendButton.setOnClickListener(v -> {
            JMMIAgent.onClick(this, v);
            send();
        });
        ListView list = (ListView) findViewById(R.id.lv_files);
        list.setEmptyView(findViewById(R.id.tv_file_empty));
        adapter = new FileAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(this::onEntryClick);
        root = Environment.getExternalStorageDirectory();
        open(root);
    }

    private void open(File dir) {
        current = dir;
        entries.clear();
        File[] children = dir.listFiles();
        // listFiles gives null for a folder that cannot be read, which leaves the list empty and
        // shows the empty view.
        if (children != null) {
            for (File child : children) {
                if (!child.isHidden()) {
                    entries.add(child);
                }
            }
        }
        // folders first, then by name
        Collections.sort(entries, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        // The shown path is relative to the root, e.g. with root /storage/emulated/0 and dir
        // /storage/emulated/0/Download the label ends in /Download. This relies on every opened
        // folder lying under the root, which the navigation here keeps.
        String relative = dir.getAbsolutePath().substring(root.getAbsolutePath().length());
        pathText.setText(getString(R.string.file_storage) + relative);
        adapter.notifyDataSetChanged();
        updateSendButton();
    }

    private void onEntryClick(AdapterView<?> parent, View view, int position, long id) {
        JMMIAgent.onItemClick(this, parent, view, position, id);
        File file = entries.get(position);
        if (file.isDirectory()) {
            open(file);
            return;
        }
        // remove returns false when the file was not selected, so one tap adds it and the next tap
        // removes it again.
        if (!selected.remove(file)) {
            selected.add(file);
        }
        adapter.notifyDataSetChanged();
        updateSendButton();
    }

    private void updateSendButton() {
        sendButton.setEnabled(!selected.isEmpty());
        // The button text is a format string filled with the count of selected files.
        sendButton.setText(String.format(Locale.CHINA, getString(R.string.file_send), selected.size()));
    }

    @Override
    public void onBackPressed() {
        // Back walks up one folder at a time; only at the root does it leave the screen.
        if (current != null && !current.equals(root)) {
            open(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    private void send() {
        String targetId = getIntent().getStringExtra("targetId");
        String targetAppKey = getIntent().getStringExtra("targetAppKey");
        Conversation conversation = JMessageClient.getSingleConversation(targetId, targetAppKey);
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(targetId, targetAppKey);
        }
        List<String> messages = new ArrayList<>();
        for (File file : selected) {
            try {
                Message message = conversation.createSendMessage(new FileContent(file));
                messages.add(message.toJson());
            } catch (FileNotFoundException e) {
                JMMIAgent.showToast(Toast.makeText(this, getString(R.string.file_missing) + file.getName(),
                        Toast.LENGTH_SHORT));
            }
        }
        // If no file could be used, the screen stays open and nothing is returned.
        if (messages.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        // Each message's JSON is joined with commas inside brackets, which makes one JSON array.
        data.putExtra("msg_list_json", "[" + TextUtils.join(",", messages) + "]");
        setResult(RESULT_FILES, data);
        finish();
    }

    private class FileAdapter extends BaseListAdapter<File> {

        FileAdapter() {
            super(SendFileActivity.this, entries, R.layout.item_send_file);
        }

        @Override
        public void bindView(CommonViewHolder holder, File file) {
            holder.setText(R.id.tv_file_name, file.getName());
            holder.setText(R.id.tv_file_info, file.isDirectory()
                    ? getString(R.string.file_folder) : Formatter.formatFileSize(SendFileActivity.this, file.length()));
            CheckBox check = holder.getView(R.id.cb_file_check);
            // INVISIBLE keeps the checkbox's space, so folder and file rows line up. The checked
            // state is set on every bind because rows are reused.
            check.setVisibility(file.isDirectory() ? View.INVISIBLE : View.VISIBLE);
            check.setChecked(selected.contains(file));
        }
    }
}
