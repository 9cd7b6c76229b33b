// Stand-in for JMessage (cn.jpush.im, not served): an image message. Created from a file or a bitmap (written
// to the cache as JPEG); a receiver downloads the image (the stand-in keeps no separate thumbnail).
package cn.jpush.im.android.api.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.ImSession;
import cn.jpush.im.android.api.model.Message;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageContent extends MediaContent {

    public abstract static class CreateImageContentCallback {
        public abstract void gotResult(int responseCode, String responseMessage, ImageContent imageContent);
    }

    private int width;
    private int height;
    private String format;

    ImageContent() {
        contentType = ContentType.image;
    }

    public ImageContent(File file) throws FileNotFoundException {
        this();
        useFile(file);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, bounds);
        width = bounds.outWidth;
        height = bounds.outHeight;
        String name = file.getName();
        format = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1);
    }

    public static void createImageContentAsync(final Bitmap bitmap, final CreateImageContentCallback callback) {
        ImSession.background(() -> {
            ImageContent content = null;
            String error = "bitmap is null";
            if (bitmap != null) {
                File file = ImSession.newCacheFile("jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                    content = new ImageContent(file);
                } catch (Exception e) {
                    error = String.valueOf(e);
                }
            }
            deliver(callback, content, error);
        });
    }

    public static void createImageContentAsync(final File file, final CreateImageContentCallback callback) {
        ImSession.background(() -> {
            ImageContent content = null;
            String error = null;
            try {
                content = new ImageContent(file);
            } catch (FileNotFoundException e) {
                error = "file not found: " + file;
            }
            deliver(callback, content, error);
        });
    }

    private static void deliver(CreateImageContentCallback callback, ImageContent content, String error) {
        if (content != null) {
            ImSession.onMain(() -> callback.gotResult(0, "Success", content));
        } else {
            ImSession.onMain(() -> callback.gotResult(ImSession.ERROR_INVALID_PARAM, error, null));
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Returns the full image's path in this stub; JMessage keeps a separate, smaller thumbnail.
     */
    public String getLocalThumbnailPath() {
        return localPath;
    }

    public void downloadOriginImage(Message message, DownloadCompletionCallback callback) {
        download(message, mediaID + "." + format, callback);
    }

    /**
     * Fetches the full image under the same name as downloadOriginImage; JMessage downloads a
     * scaled thumbnail.
     */
    public void downloadThumbnailImage(Message message, DownloadCompletionCallback callback) {
        download(message, mediaID + "." + format, callback);
    }

    @Override
    void write(JsonObject json) {
        super.write(json);
        json.addProperty("width", width);
        json.addProperty("height", height);
        json.addProperty("format", format);
    }

    @Override
    void read(JsonObject json) {
        super.read(json);
        width = json.get("width").getAsInt();
        height = json.get("height").getAsInt();
        format = string(json, "format");
    }
}
