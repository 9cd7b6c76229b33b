// Stand-in for JShare (cn.jiguang.share, not served): the SinaWeibo platform, shared through the com.sina.weibo app.
package cn.jiguang.share.weibo;

import cn.jiguang.share.android.api.Platform;

public class SinaWeibo extends Platform {

    public static final String Name = "SinaWeibo";

    public SinaWeibo() {
        super(Name, "com.sina.weibo");
    }
}
