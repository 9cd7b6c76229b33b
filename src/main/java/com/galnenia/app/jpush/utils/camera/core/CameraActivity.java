// Stand-in for the chat's camera screen (the device camera is not available here): the shutter button
// "takes" a photo by drawing a picture of the moment (date and time on a coloured frame), writes it as a
// JPEG file and hands the file back as the camera's result.
package com.galnenia.app.jpush.utils.camera.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JACAct;
import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;
import com.galnenia.app.jpush.picker.util.NameGenerator;
import com.galnenia.app.jpush.picker.util.StorageType;
import com.galnenia.app.jpush.picker.util.StorageUtil;
import com.galnenia.app.jpush.utils.camera.core.util.LogUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The result: resultCode 99 with the photo's path in "take_photo".
 */
public class CameraActivity extends JACAct {

    /**
     * Sent as the result code in place of RESULT_OK, so callers must check for 99 to find the
     * photo.
     */
    public static final int RESULT_PHOTO = 99;
    public static final String EXTRA_PHOTO = "take_photo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Cancel finishes without setResult, so the caller gets RESULT_CANCELED and no extras.
        findViewById(R.id.btn_camera_cancel).setOnClickListener(v -> {
            JMMIAgent.onClick(this, v);
            finish();
        });
        findViewById(R.id.btn_camera_shutter).setOnClickListener(v -> {
            JMMIAgent.onClick(this, v);
            takePhoto();
        });
    }

    private void takePhoto() {
        // A fixed 640 by 480 frame; the time text starts at x 40 on baseline 250, near the
        // vertical middle.
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.rgb(70, 110, 160));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(36);
        // The time is read when the shutter is tapped, and HH uses a 24-hour clock, so a tap at
        // half past two in the afternoon shows 14:30:00.
        canvas.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()), 40, 250, paint);
        // Each tap gets a new random name in the temp folder, so every photo has its own file.
        String path = StorageUtil.getWritePath(NameGenerator.randomName() + ".jpg", StorageType.TYPE_TEMP);
        try (OutputStream out = new FileOutputStream(path)) {
            // Quality 90 gives up a little detail for a smaller file.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtil.log("CameraActivity", "cannot write " + path + ": " + e);
            JMMIAgent.showToast(Toast.makeText(this, R.string.camera_failed, Toast.LENGTH_SHORT));
            // When the write fails, the screen stays open without a result, so the user can press
            // the shutter again.
            return;
        }
        // The path is returned only after the write has finished without an exception.
        setResult(RESULT_PHOTO, new Intent().putExtra(EXTRA_PHOTO, path));
        finish();
    }
}
