// Stand-in for JMessage (cn.jpush.im, not served): upload progress of a media message, 0.0 to 1.0.
package cn.jpush.im.android.api.callback;

public abstract class ProgressUpdateCallback {

    public abstract void onProgressUpdate(double percent);
}
