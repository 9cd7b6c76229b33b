// Stand-in for JMessage (cn.jpush.im, not served): a file message; a receiver downloads the file on request.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;

public class FileContent extends MediaContent {

    private String fileName;

    FileContent() {
        contentType = ContentType.file;
    }

    public FileContent(File file) throws FileNotFoundException {
        this(file, file == null ? null : file.getName());
    }

    public FileContent(File file, String fileName) throws FileNotFoundException {
        this();
        useFile(file);
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void downloadFile(Message message, DownloadCompletionCallback callback) {
        download(message, fileName, callback);
    }

    @Override
    void write(JsonObject json) {
        super.write(json);
        json.addProperty("fileName", fileName);
    }

    @Override
    void read(JsonObject json) {
        super.read(json);
        fileName = string(json, "fileName");
    }
}
