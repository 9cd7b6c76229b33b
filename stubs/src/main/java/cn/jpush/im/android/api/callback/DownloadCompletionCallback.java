// Stand-in for JMessage (cn.jpush.im, not served): the result of downloading a media message's file.
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadCompletionCallback {

    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
