/*
 * Lets the user tick pictures in a grid and returns their paths. onCreate fills images once
 * through findImages, which merges media-store rows with a depth-limited walk of the public
 * folders into a set and sorts by modification time. The grid adapter reads that same list and
 * checks each cell against selected. Each tap updates selected, redraws the grid and refreshes the
 * send button, and send packs the selection into the result intent and finishes.
 */
package com.galnenia.app.jpush.picker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JACAct;
import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.bumptech.glide.Glide;
import com.galnenia.app.R;
import com.galnenia.app.custom.CommonViewHolder;
import com.galnenia.app.ui.adapter.BaseListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Picks pictures from the device's storage (the media store's images and the picture folders of
 * external storage), newest first, up to a maximum count. The result (RESULT_OK) carries
 * "from_local" = true, the picked paths and whether "original" was ticked; PickResultUtil reads it.
 */
public class ImagePicker extends JACAct {

    public static final int FROM_LOCAL = 1;
    public static final String EXTRA_FROM_LOCAL = "from_local";
    public static final String EXTRA_PATHS = "picked_paths";
    public static final String EXTRA_ORIGINAL = "is_original";
    private static final String EXTRA_MULTI = "multi_select";
    private static final String EXTRA_MAX = "max_count";
    private static final String EXTRA_SUPPORT_ORIGINAL = "support_original";
    private static final String[] FOLDERS = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_DOWNLOADS};

    /**
     * Backs the grid; it is filled only in onCreate, and the adapter is built on this same list.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Picked paths in tap order; its size drives the send button and is capped by maxCount in
     * multi mode.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean multiSelect;
    private int maxCount;
    private ImageAdapter adapter;
    private Button sendButton;
    private CheckBox originalBox;

    /**
     * Opens the picker. Only pictures already in storage are offered (from = FROM_LOCAL); no
     * caller asks for cropping, so outPath, crop, outX and outY are not used.
     */
    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect,
                             int maxCount, boolean supportOriginal, boolean crop, int outX, int outY) {
        Intent intent = new Intent(activity, ImagePicker.class);
        intent.putExtra(EXTRA_MULTI, multiSelect);
        intent.putExtra(EXTRA_MAX, maxCount);
        intent.putExtra(EXTRA_SUPPORT_ORIGINAL, supportOriginal);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        multiSelect = getIntent().getBooleanExtra(EXTRA_MULTI, false);
        // Single mode always gets maxCount 1. In multi mode a missing or non-positive extra also
        // falls back to 1, so 0 or -3 gives 1 while 9 stays 9.
        maxCount = multiSelect ? Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1)) : 1;
        originalBox = (CheckBox) findViewById(R.id.cb_picker_original);
        // Hidden unless the caller allows originals. finishWithResult checks this visibility, so a
        // box that is ticked but hidden never yields an original.
        originalBox.setVisibility(getIntent().getBooleanExtra(EXTRA_SUPPORT_ORIGINAL, false) ? View.VISIBLE : View.GONE);
        sendButton = (Button) findViewById(R.id.btn_picker_send);
        sendButton.setOnClickListener(v -> {
            JMMIAgent.onClick(this, v);
            finishWithResult();
        });
        images.addAll(findImages());
        findViewById(R.id.tv_picker_empty).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        GridView grid = (GridView) findViewById(R.id.gv_picker_images);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this::onImageClick);
        updateSendButton();
    }

    private void onImageClick(AdapterView<?> parent, View view, int position, long id) {
        JMMIAgent.onItemClick(this, parent, view, position, id);
        String path = images.get(position);
        // A tap on a picked picture always unpicks it, even in single mode, which can leave
        // nothing selected.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (!multiSelect) {
            // Single mode replaces the earlier pick instead of adding to it.
            selected.clear();
            selected.add(path);
        } else if (selected.size() >= maxCount) {
            JMMIAgent.showToast(Toast.makeText(this,
                    String.format(Locale.CHINA, getString(R.string.picker_max_count), maxCount), Toast.LENGTH_SHORT));
        } else {
            selected.add(path);
        }
        // Redraws every cell so each checkbox matches selected again, since bindView reads the
        // selection directly.
        adapter.notifyDataSetChanged();
        updateSendButton();
    }

    private void updateSendButton() {
        sendButton.setEnabled(!selected.isEmpty());
        // The format takes the picked count first and the maximum second, for example 2 and 9.
        sendButton.setText(String.format(Locale.CHINA, getString(R.string.picker_send), selected.size(), maxCount));
    }

    private void finishWithResult() {
        // The button is disabled while nothing is picked, and this guard also keeps any other call
        // from returning an empty result.
        if (selected.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_FROM_LOCAL, true);
        // The intent gets its own copy of the selection, not the live list.
        data.putStringArrayListExtra(EXTRA_PATHS, new ArrayList<>(selected));
        data.putExtra(EXTRA_ORIGINAL, originalBox.getVisibility() == View.VISIBLE && originalBox.isChecked());
        setResult(RESULT_OK, data);
        finish();
    }

    /** The pictures in the media store and in the picture folders, newest first. */
    private List<String> findImages() {
        // LinkedHashSet drops a file found both by the media store and by the folder walk, keeping
        // first-found order until the sort.
        Set<String> paths = new LinkedHashSet<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows can point at files deleted since they were indexed, so only existing files
                // are kept.
                if (path != null && new File(path).isFile()) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // no media store: the folders below still count
        }
        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder), paths, 0);
        }
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        // Newest first: comparing b before a reverses the natural order. Files whose time cannot
        // be read report 0 and sort last.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> result = new ArrayList<>();
        for (File file : files) {
            result.add(file.getAbsolutePath());
        }
        return result;
    }

    private static void collect(File dir, Set<String> paths, int depth) {
        File[] children = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder. The depth check lets the walk
        // read files from the root at depth 0 down to folders at depth 3 and stops before their
        // subfolders.
        if (children == null || depth > 3) {
            return;
        }
        for (File child : children) {
            // Folders whose name starts with a dot are skipped, and files are matched only by
            // extension, not by content.
            if (child.isDirectory() && !child.getName().startsWith(".")) {
                collect(child, paths, depth + 1);
            } else if (isImage(child.getName())) {
                paths.add(child.getAbsolutePath());
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        // Lower-casing with Locale.ROOT lets .JPG or .Png match too.
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".webp") || lower.endsWith(".gif") || lower.endsWith(".bmp");
    }

    private class ImageAdapter extends BaseListAdapter<String> {

        ImageAdapter() {
            super(ImagePicker.this, images, R.layout.item_image_picker);
        }

        @Override
        public void bindView(CommonViewHolder holder, String path) {
            ImageView image = holder.getView(R.id.iv_picker_image);
            // Loads a centre-cropped image into each cell; because Glide is bound to this
            // activity, the loads stop when the activity is destroyed.
            Glide.with(ImagePicker.this).load(new File(path)).centerCrop().into(image);
            CheckBox check = holder.getView(R.id.cb_picker_check);
            check.setChecked(selected.contains(path));
            holder.setText(R.id.tv_picker_name, new File(path).getName());
        }
    }
}
