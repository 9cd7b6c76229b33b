// Stand-in for JShare (cn.jiguang.share, not served): the share SDK's entry point. A share is handed to the
// platform's client app as an ACTION_SEND intent; when that app is not installed (as on a bare device) the
// listener gets onError. Listener calls arrive on the main looper.
package cn.jiguang.share.android.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JShareInterface {

    private static final int ERROR_NOT_INITIALIZED = 40001;
    private static final int ERROR_INVALID_PARAMS = 40002;
    private static final int ERROR_UNKNOWN_PLATFORM = 40003;
    private static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    private static final Platform[] PLATFORMS = {new Wechat(), new WechatMoments(), new WechatFavorite(),
            new SinaWeibo(), new QQ(), new QZone()};

    private static Context context;

    /**
     * Only the context is kept here, unlike JShare, whose init also loads the platform settings it
     * shares with.
     */
    public static void init(Context context) {
        JShareInterface.context = context.getApplicationContext();
    }

    /** The platforms the SDK can share to, by Name. */
    public static List<String> getPlatformList() {
        List<String> names = new ArrayList<>();
        for (Platform platform : PLATFORMS) {
            names.add(platform.getName());
        }
        return names;
    }

    public static void share(String name, ShareParams params, PlatActionListener listener) {
        Platform platform = null;
        for (Platform p : PLATFORMS) {
            if (p.getName().equals(name)) {
                platform = p;
            }
        }
        if (context == null) {
            error(listener, platform, ERROR_NOT_INITIALIZED, "JShare is not initialized");
        } else if (platform == null) {
            error(listener, null, ERROR_UNKNOWN_PLATFORM, "unknown platform: " + name);
        } else if (params == null || !valid(params)) {
            error(listener, platform, ERROR_INVALID_PARAMS, "invalid share params");
        } else if (!installed(platform.getClientPackage())) {
            error(listener, platform, ERROR_CLIENT_NOT_INSTALLED, name + " client is not installed");
        } else {
            // The share goes out as a plain ACTION_SEND text intent to the client package, not
            // through each platform's own SDK as in JShare.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage(platform.getClientPackage());
            intent.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
            String text = params.getText() == null ? "" : params.getText();
            intent.putExtra(Intent.EXTRA_TEXT, params.getUrl() == null ? text : text + " " + params.getUrl());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                final Platform handedTo = platform;
                // onComplete is posted as soon as the client activity starts, not after the user
                // finishes sharing as in JShare.
                post(() -> listener.onComplete(handedTo, Platform.ACTION_SHARE, new HashMap<String, Object>()));
            } catch (ActivityNotFoundException e) {
                error(listener, platform, ERROR_CLIENT_NOT_INSTALLED, String.valueOf(e.getMessage()));
            }
        }
    }

    private static boolean valid(ShareParams params) {
        // Only text (1) and web page (3) pass in this stub, so an image share fails as invalid
        // params, though JShare shares images.
        switch (params.getShareType()) {
            case 1:
                return !TextUtils.isEmpty(params.getText());
            case 3:
                return !TextUtils.isEmpty(params.getUrl());
            default:
                return false;
        }
    }

    private static boolean installed(String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void error(PlatActionListener listener, Platform platform, int code, String message) {
        post(() -> listener.onError(platform, Platform.ACTION_SHARE, code, new Throwable(message)));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
