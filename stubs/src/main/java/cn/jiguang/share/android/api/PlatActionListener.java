// Stand-in for JShare (cn.jiguang.share, not served): the outcome of a platform action such as a share.
package cn.jiguang.share.android.api;

import java.util.HashMap;

public interface PlatActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, int errorCode, Throwable throwable);

    void onCancel(Platform platform, int action);
}
