// Stand-in for ImageSelector (com.yuyh.library.imgsel, not served): ImgSelActivity. Lists the
// images on external storage (MediaStore, else a walk of the storage directory) in a grid; taps pick
// them (up to the config's maximum) and "完成" returns their paths under "result" with RESULT_OK.
// With the camera on, the first cell takes a photo and returns it along with those picked.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnenia.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImgSelActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private static b_2 config;
    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView done;
    private BaseAdapter adapter;

    /** Opens the picker for a result with requestCode. */
    public static void a(Activity activity, b_2 imgSelConfig, int requestCode) {
        config = imgSelConfig;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (config == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_img_sel);
        if (Build.VERSION.SDK_INT >= 21) getWindow().setStatusBarColor(config.statusBarColor);
        findViewById(R.id.imgsel_title_bar).setBackgroundColor(config.titleBgColor);
        ((TextView) findViewById(R.id.imgsel_title)).setText(config.title);
        ImageView back = (ImageView) findViewById(R.id.imgsel_back);
        if (config.backResId != 0) back.setImageResource(config.backResId);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        done = (TextView) findViewById(R.id.imgsel_done);
        done.setBackgroundColor(config.btnBgColor);
        done.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelected();
            }
        });
        // The stub lists every image in one grid, newest first, whereas the library also lets the
        // user switch between image folders.
        loadImages();
        final int offset = config.needCamera ? 1 : 0;
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size() + offset;
            }

            @Override
            public Object getItem(int position) {
                return position < offset ? null : images.get(position - offset);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = new FrameLayout(ImgSelActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                if (position < offset) {
                    TextView camera = new TextView(ImgSelActivity.this);
                    camera.setText("拍照");
                    camera.setGravity(Gravity.CENTER);
                    camera.setBackgroundColor(0xFFDDDDDD);
                    cell.addView(camera);
                    return cell;
                }
                String path = images.get(position - offset);
                ImageView image = new ImageView(ImgSelActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image);
                config.loader.a(ImgSelActivity.this, path, image);
                if (selected.contains(path)) {
                    TextView mark = new TextView(ImgSelActivity.this);
                    mark.setText("✓");
                    mark.setTextColor(Color.WHITE);
                    mark.setGravity(Gravity.CENTER);
                    mark.setBackgroundColor(0x88000000);
                    cell.addView(mark);
                }
                return cell;
            }
        };
        GridView grid = (GridView) findViewById(R.id.imgsel_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < offset) {
                    takePhoto();
                } else {
                    pick(images.get(position - offset));
                }
            }
        });
        showCount();
    }

    private void loadImages() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) images.add(path);
            }
        } catch (RuntimeException e) {
            // No media provider: the storage walk below finds the images.
        } finally {
            if (cursor != null) cursor.close();
        }
        if (images.isEmpty() && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            List<File> found = new ArrayList<>();
            walk(Environment.getExternalStorageDirectory(), 0, found);
            Collections.sort(found, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : found) images.add(file.getAbsolutePath());
        }
    }

    private static void walk(File dir, int depth, List<File> found) {
        File[] files = dir == null || depth > 5 ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.startsWith(".") || (depth == 0 && name.equals("android"))) continue;
            if (file.isDirectory()) {
                walk(file, depth + 1, found);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp")) {
                found.add(file);
            }
        }
    }

    private void pick(String path) {
        if (!config.multiSelect) {
            selected.clear();
            selected.add(path);
            returnSelected();
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < config.maxNum) {
            selected.add(path);
        } else {
            Toast.makeText(this, "最多只能选择" + config.maxNum + "张", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        done.setText(selected.isEmpty() ? "完成" : "完成(" + selected.size() + "/" + config.maxNum + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void takePhoto() {
        try {
            // No EXTRA_OUTPUT file is given, so the camera app returns only a small preview Bitmap
            // under "data", and onActivityResult saves that preview. The library instead has the
            // camera write the full-size photo to a file.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) return;
        Object photo = data.getExtras().get("data");
        if (!(photo instanceof Bitmap)) return;
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir != null ? dir : getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!config.multiSelect) {
            selected.clear();
        } else if (selected.size() >= config.maxNum) {
            Toast.makeText(this, "最多只能选择" + config.maxNum + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(file.getAbsolutePath());
        returnSelected();
    }

    private void returnSelected() {
        if (selected.isEmpty()) return;
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", selected));
        finish();
    }
}
