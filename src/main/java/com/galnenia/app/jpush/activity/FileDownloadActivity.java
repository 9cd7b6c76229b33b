/*
 * Builds a file download screen showing a file's name and size, and keeps its progress bar moving
 * through a loop between ProgressHandler and ProgressRunnable: the runnable reads progress and
 * sends it as a message, and the handler writes it to progressBar and posts the runnable again.
 * The activity is registered with the default EventBus from onCreate until onDestroy.
 */
package com.galnenia.app.jpush.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JAct;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.model.Message;

import com.galnenia.app.R;

import org.greenrobot.eventbus.EventBus;

public class FileDownloadActivity extends JAct {

    TextView processNumView;
    ProgressBar progressBar;
    Button downloadButton;
    /**
     * Percentage read by ProgressRunnable; the update loop ends once 100 has been delivered.
     */
    int progress;
    FileContent fileContent;
    Message message;
    Handler progressHandler = new ProgressHandler(this);
    Runnable progressRunnable = new ProgressRunnable(this);
    private TextView fileNameView;
    private TextView titleView;
    private ImageView backView;

    /**
     * Picks the largest unit the size reaches; MB and GB start at exactly their threshold but KB
     * only above 1024, so 1024 prints as 1024 B and 1536 as 1.5 KB.
     */
    private String formatSize(long size) {
        if (size >= 1024 * 1024 * 1024) {
            return String.format("%.1f GB", (float) size / (1024 * 1024 * 1024));
        } else if (size >= 1024 * 1024) {
            float f = (float) size / (1024 * 1024);
            // Above 100 units the decimal is dropped, e.g. 157286400 bytes gives 150 MB.
            if (f > 100) {
                return String.format("%.0f MB", f);
            } else {
                return String.format("%.1f MB", f);
            }
        } else if (size > 1024) {
            float f = (float) size / 1024;
            if (f > 100) {
                return String.format("%.0f KB", f);
            } else {
                return String.format("%.1f KB", f);
            }
        } else {
            return String.format("%d B", size);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load);
        fileNameView = (TextView) findViewById(R.id.file_name);
        processNumView = (TextView) findViewById(R.id.process_num);
        progressBar = (ProgressBar) findViewById(R.id.processbar);
        downloadButton = (Button) findViewById(R.id.btn_down);
        titleView = (TextView) findViewById(R.id.tv_titleName);
        backView = (ImageView) findViewById(R.id.iv_back);
        EventBus.getDefault().register(this);
        // fileContent must already be set when onCreate runs, since its name and size are read
        // here.
        fileNameView.setText(fileContent.getFileName());
        titleView.setText(fileContent.getFileName());
        long size = fileContent.getFileSize();
        downloadButton.setText("下载(" + formatSize(size) + ")");
        downloadButton.setTextColor(Color.WHITE);
        downloadButton.setOnClickListener(new DownloadClickListener(this));

        backView.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
