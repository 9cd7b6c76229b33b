// Stand-in for JMessage (cn.jpush.im, not served): a voice message (a recorded file and its length in seconds).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;

public class VoiceContent extends MediaContent {

    private int duration;

    VoiceContent() {
        contentType = ContentType.voice;
    }

    public VoiceContent(File file, int duration) throws FileNotFoundException {
        this();
        useFile(file);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void downloadVoiceFile(Message message, DownloadCompletionCallback callback) {
        download(message, mediaID + ".amr", callback);
    }

    @Override
    void write(JsonObject json) {
        super.write(json);
        json.addProperty("duration", duration);
    }

    @Override
    void read(JsonObject json) {
        super.read(json);
        duration = json.get("duration").getAsInt();
    }
}
