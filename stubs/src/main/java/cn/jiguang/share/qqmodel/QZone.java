// Stand-in for JShare (cn.jiguang.share, not served): the QZone platform, shared through the com.tencent.mobileqq app.
package cn.jiguang.share.qqmodel;

import cn.jiguang.share.android.api.Platform;

public class QZone extends Platform {

    public static final String Name = "QZone";

    public QZone() {
        super(Name, "com.tencent.mobileqq");
    }
}
