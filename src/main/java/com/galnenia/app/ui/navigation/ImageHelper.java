/*
 * Groups the photo flows: a multi-select picker through the imgsel library, camera capture into a
 * fixed file, a gallery pick, a bottom dialog that offers gallery or camera, and caching of a
 * chosen photo as the user head image. Results come back to the calling Activity's
 * onActivityResult with request code 0 for the camera, 1 for the gallery and 120 for the picker.
 * cacheUserHeadImage decodes a Uri, writes a PNG copy and returns the path BitmapUtil saved. It
 * saves again from a down-sampled copy when the decoded bitmap is large.
 */
package com.galnenia.app.ui.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.WindowManager;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;
import com.galnenia.app.config.AppConfig;
import com.galnenia.app.custom.popup.BottomChooseDialog;
import com.galnenia.app.jpush.utils.file.provider.AuthorityProvider;
import com.galnenia.app.jpush.utils.keyboard.XhsEmoticonsKeyBoard;
import com.galnenia.app.ui.adapter.PhotoGridAdapter;
import com.galnenia.app.util.BitmapUtil;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.b_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ImageHelper {
    @SuppressLint("ResourceType")
    public static void openImagePicker(Context context, PhotoGridAdapter photoGridAdapter) {
        b_2.a_2 build = new b_2.a_2(new ImageSelLoader());
        build.a(true);
        build.b(0);
        // The cast throws ClassCastException unless the context passed in is an Activity.
        Activity activity = (Activity) context;
        build.e(ContextCompat.getColor(activity, R.color.colorPrimary));
        build.d(ContextCompat.getColor(activity, R.color.colorPrimary));
        build.a(R.drawable.back_white_icon);
        build.a("图片");
        build.b(true);
        // The selection limit is 9 minus the photos already in the grid. For example, 4 photos
        // leave room for 5 more.
        build.c(9 - photoGridAdapter.getPhotoCount());
        ImgSelActivity.a(activity, build.b(), 120);
    }

    public static void takePhoto(Activity activity) {
        File imageFile = new File(AppConfig.storagePath, "userheadImage.png");
        Intent intent;
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(activity, AuthorityProvider.getAuthority(activity), imageFile);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = Uri.fromFile(imageFile);
        }
        // With EXTRA_OUTPUT the camera writes the full image into the given file, and the same
        // file name is reused on every capture.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, 0);
    }


    public static String cacheUserHeadImage(Context context, Uri photoUri) {
        Bitmap photo = null;
        String file_path = null;
        Bitmap out = null;
        if (photoUri != null) {
            try {
                // If the stream cannot be opened, photo stays null, nothing is saved through
                // BitmapUtil and the method returns null.
                photo = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(photoUri));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            //存储头像
            String storage = Environment.getExternalStorageState();
            // The PNG copy under storagePath/Icon is written only while external storage is
            // mounted. The output file is opened even when photo is null.
            if (storage.equals(Environment.MEDIA_MOUNTED)) {
                File dirs = new File(AppConfig.storagePath, "Icon");

                File file = new File(dirs, "userheadImage" + ".png");
                try {
                    FileOutputStream fOut = new FileOutputStream(file);
                    if (photo != null) {
                        // For PNG the quality value is ignored, because the format is lossless.
                        photo.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    }
                    fOut.flush();
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (photo != null) {
                //保存头像
                file_path = BitmapUtil.saveBitmap(photo, context);
            }

            if (photo != null) {
                // getByteCount is the decoded pixel memory, not the file size. For example, a
                // 1000x1000 ARGB_8888 bitmap is 4,000,000 bytes, which is 3906 KB, above 512, so
                // it is down-sampled from the saved path and saved again.
                int size = photo.getByteCount();
                if ((size / 1024) > 512) {
                    //头像超过512K，压缩后重新保存
                    out = BitmapUtil.decodeSampled(file_path);
                    file_path = BitmapUtil.saveBitmap(out, context);
                }

            }

            return file_path;
        }

        // Reached only when photoUri is null, and then the result is null.
        return file_path;
    }

    public static void showPhotoPopup(XhsEmoticonsKeyBoard ekBar2, Activity activity) {
        BottomChooseDialog popupWindow = new BottomChooseDialog(activity, "photo");
        // Adjust-resize lets the window resize for the keyboard while the dialog is shown.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The dialog is shown through JMMIAgent.showAtLocation at the bottom center of the window
        // that holds ekBar2, with no offset.
        JMMIAgent.showAtLocation(popupWindow, ekBar2, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        //设置按钮监听
        popupWindow.setListener(new PhotoPickPopupCallback(activity));
    }

    public static void pickImageFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // The pick is limited to the image/jpeg type in external media. The result arrives with
        // request code 1.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        activity.startActivityForResult(intent, 1);
    }
}
