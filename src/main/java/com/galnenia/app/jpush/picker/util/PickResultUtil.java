/*
 * handle walks the picker's paths in order, skips files no longer on disk and passes each one to
 * the callback. Without original, scaleDown first reads only the bounds, then decodes with a
 * power-of-two sample size and scales the result to fit the limit exactly.
 */
package com.galnenia.app.jpush.picker.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galnenia.app.jpush.picker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Reads the result of {@link ImagePicker} and hands each picked picture to a callback: the file
 * itself when "original" was chosen or it is small already, else a smaller JPEG copy in the temp
 * folder.
 */
public class PickResultUtil {

    /** Longest side of a picture sent without "original". */
    private static final int MAX_SIDE = 1280;

    public interface Callback {
        void sendImage(File file, boolean isOrig);
    }

    public static void handle(Activity activity, Intent data, Callback callback) {
        // A null intent or one without the paths extra sends nothing.
        if (data == null) {
            return;
        }
        List<String> paths = data.getStringArrayListExtra(ImagePicker.EXTRA_PATHS);
        if (paths == null) {
            return;
        }
        boolean isOrig = data.getBooleanExtra(ImagePicker.EXTRA_ORIGINAL, false);
        for (String path : paths) {
            File file = new File(path);
            if (!file.isFile()) {
                continue;
            }
            // isOrig reaches the callback unchanged, even when scaleDown returned the file itself
            // because it was small.
            callback.sendImage(isOrig ? file : scaleDown(file), isOrig);
        }
    }

    private static File scaleDown(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A file that cannot be decoded leaves both bounds at -1, so it counts as small and is
        // returned unchanged.
        int side = Math.max(options.outWidth, options.outHeight);
        if (side <= MAX_SIDE) {
            return file;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Finds the largest power of two that keeps the sampled side at least MAX_SIDE. For 5000,
        // 2 gives 2500 while 4 would give 1250, which is below the limit, so inSampleSize stays 2.
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        // The exact scale then follows: for a 2500 by 1875 bitmap it is 1280 / 2500 = 0.512,
        // giving 1280 by 960. Taking the min with 1 means a picture is never enlarged.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        File out = new File(StorageUtil.getWritePath(NameGenerator.randomName() + ".jpg", StorageType.TYPE_TEMP));
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            return out;
        } catch (IOException e) {
            // If the write fails, the full-size file is sent instead.
            return file;
        }
    }
}
