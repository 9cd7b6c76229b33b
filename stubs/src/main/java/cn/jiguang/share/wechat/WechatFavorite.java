// Stand-in for JShare (cn.jiguang.share, not served): the WechatFavorite platform, shared through the com.tencent.mm app.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class WechatFavorite extends Platform {

    public static final String Name = "WechatFavorite";

    public WechatFavorite() {
        super(Name, "com.tencent.mm");
    }
}
