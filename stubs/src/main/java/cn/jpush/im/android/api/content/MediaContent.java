// Stand-in for JMessage (cn.jpush.im, not served): content backed by a file. The sender's file is uploaded to
// the IM server when the message is sent; a receiver downloads it into the cache on request.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.model.ImSession;
import cn.jpush.im.android.api.model.Message;

import com.google.gson.JsonObject;

import java.io.File;

public abstract class MediaContent extends MessageContent {

    String localPath;
    String mediaID;
    long fileSize;

    public String getLocalPath() {
        return localPath;
    }

    public String getMediaID() {
        return mediaID;
    }

    /** Set once the file is on the IM server. */
    public void setMediaID(String mediaID) {
        this.mediaID = mediaID;
    }

    public long getFileSize() {
        return fileSize;
    }

    void useFile(File file) throws java.io.FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new java.io.FileNotFoundException(String.valueOf(file));
        }
        localPath = file.getAbsolutePath();
        fileSize = file.length();
    }

    void download(Message message, String name, final DownloadCompletionCallback callback) {
        if (localPath != null && new File(localPath).isFile()) {
            final File file = new File(localPath);
            ImSession.onMain(() -> callback.onComplete(0, "Success", file));
            return;
        }
        ImSession.downloadMedia(mediaID, name, new DownloadCompletionCallback() {
            @Override
            public void onComplete(int code, String msg, File file) {
                if (code == 0) {
                    localPath = file.getAbsolutePath();
                }
                callback.onComplete(code, msg, file);
            }
        });
    }

    @Override
    void write(JsonObject json) {
        json.addProperty("mediaID", mediaID);
        json.addProperty("fileSize", fileSize);
        json.addProperty("localPath", localPath);
    }

    @Override
    void read(JsonObject json) {
        mediaID = string(json, "mediaID");
        fileSize = json.has("fileSize") ? json.get("fileSize").getAsLong() : 0;
        localPath = string(json, "localPath");
    }
}
