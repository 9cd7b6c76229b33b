// Stand-in for JShare (cn.jiguang.share, not served): the QQ platform, shared through the com.tencent.mobileqq app.
package cn.jiguang.share.qqmodel;

import cn.jiguang.share.android.api.Platform;

public class QQ extends Platform {

    public static final String Name = "QQ";

    public QQ() {
        super(Name, "com.tencent.mobileqq");
    }
}
