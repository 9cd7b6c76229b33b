// Stand-in for JShare (cn.jiguang.share, not served): the Wechat platform, shared through the com.tencent.mm app.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class Wechat extends Platform {

    public static final String Name = "Wechat";

    public Wechat() {
        super(Name, "com.tencent.mm");
    }
}
