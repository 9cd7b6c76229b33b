/*
 * Decodes an image file scaled down by an integer factor taken from its size, and saves bitmaps as
 * JPEG files in the external cache. decodeSampled reads the bounds first so the full-size pixels
 * are never loaded.
 */
package com.galnenia.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    public static Bitmap decodeSampled(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(filePath, options);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;


        //图片分辨率以360*720为标准
        int rate = 1;
        // Landscape images wider than 360 use floor(width/360), and portrait images taller than
        // 720 use floor(height/720). Square or small images keep 1. Example: 1080x720 gives 3, and
        // 1080x1920 gives 2.
        if ((float) options.outWidth > (float) options.outHeight && (float) options.outWidth > 360f) {
            float be = (float) options.outWidth / 360f;
            rate = (int) be;
        } else if ((float) options.outWidth < (float) options.outHeight && (float) options.outHeight > 720f) {
            float be = (float) options.outHeight / 720f;
            rate = (int) be;
        }
        // BitmapFactory rounds inSampleSize down to a power of two, so a rate of 3 actually
        // decodes at half size.
        options.inSampleSize = rate > 0 ? rate : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // Null when the file is missing or is not a decodable image.
        if (bitmap == null) {
            return null;
        }


        //存储
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        // Example: rate 3 gives quality 33. The returned bitmap is the decoded one; compressing
        // writes bytes but does not change it.
        quality /= rate;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return bitmap;
    }

    /**
     * A null bitmap gives null. Otherwise the result is the saved path, or null on a write error.
     */
    public static String saveBitmap(Bitmap bm, Context context) {
        if (bm != null) {
            // Names are millisecond timestamps, so two saves in the same millisecond share a name.
            String name = System.currentTimeMillis() + ".jpg";
            String path = context.getExternalCacheDir().getPath() + "/image/";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            File fileName = new File(file.getAbsolutePath(), name);
            // An existing file with that name is returned as is, without writing the new bitmap.
            if (fileName.exists()) {
                return path + name;
            }
            try {
                FileOutputStream fos = new FileOutputStream(fileName);
                bm.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                fos.flush();
                fos.close();
                return path + name;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
