// Stand-in for JShare (cn.jiguang.share, not served): the WechatMoments platform, shared through the com.tencent.mm app.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class WechatMoments extends Platform {

    public static final String Name = "WechatMoments";

    public WechatMoments() {
        super(Name, "com.tencent.mm");
    }
}
