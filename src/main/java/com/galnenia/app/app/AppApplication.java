/*
 * Application subclass that boots the app. onCreate publishes the instance and context statically,
 * then sets up the shared OkGo HTTP client and copies and loads the bundled region database. It
 * then sizes ScreenUtil, registers with WeChat, starts the Jiguang IM, push, share and analytics
 * SDKs, and installs CrashHandler. Other classes reach this state through getInstance,
 * getAppContext, getRegionRepository and getWxApi. The share logo is written on a ShareLogoThread
 * started from initJiguang, so shareLogoPath stays null until that thread finishes.
 */
package com.galnenia.app.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseApplication;
import com.galnenia.app.config.AppConfig;
import com.galnenia.app.model.DatabaseCopier;
import com.galnenia.app.model.Region;
import com.galnenia.app.model.RegionRepository;

import com.galnenia.app.util.DeviceUtils;
import com.galnenia.app.util.ScreenUtil;
import com.galnenia.app.crash.CrashHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class AppApplication extends BaseApplication {
    /**
     * Region database access. loadRegions assigns it during onCreate, and it is null before that.
     */
    public RegionRepository regionRepository;
    /**
     * Holds every row read from the region database. loadRegions clears it before refilling, so a
     * second call does not duplicate rows.
     */
    private List<Region> regions = new ArrayList<>();
    public IWXAPI wxApi;
    /**
     * Starts false and changes only through setReady.
     */
    private boolean ready = false;
    /**
     * Set by ShareLogoThread to the result of saveShareLogo. That method fills in the path before
     * writing, so this holds the path even when the write failed.
     */
    public static String shareLogoPath;

    /**
     * Both statics are assigned at the top of onCreate and are null before it runs.
     */
    public static AppApplication instance;
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static AppApplication getInstance() {
        return instance;
    }

    //分享时候的logo
    final String saveShareLogo() {
        // Decodes the bundled logo and writes it as share_logo.png under getStoragePath. With
        // external storage mounted at /storage/emulated/0, the result is
        // /storage/emulated/0/share_logo.png. Any exception inside the try is printed and
        // swallowed, and the path is still returned.
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        String shareLogoPath = "";
        File file;
        String filePath = getStoragePath();
        try {
            File fileFold = new File(filePath);
            shareLogoPath = filePath + "/share_logo.png";
            Log.i("FilePath", "" + shareLogoPath);
            file = new File(shareLogoPath);
            if (!fileFold.exists()) {
                fileFold.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            logo.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareLogoPath;
    }

    private String getStoragePath() {
        File sdCardDir = null;
        // Uses the external storage root only when it is mounted; otherwise it falls back to the
        // app's internal files directory.
        boolean isSDCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (isSDCardExist) {
            sdCardDir = Environment.getExternalStorageDirectory().getAbsoluteFile();
        }
        return sdCardDir == null ? getFilesDir().toString() : sdCardDir.toString();
    }

    /**
     * 将assets中的地区数据库复制出来并加载所有数据
     */
    private void loadRegions() {
        try {
            // Runs on every launch and overwrites the database file. A failed copy is only logged,
            // and loading continues with whatever file is already there.
            DatabaseCopier.copyFromAssets(); // this will copy the database
        } catch (IOException e) {
            e.printStackTrace();
        }
        // getInstance builds the repository on first use with this application as its context.
        regionRepository = RegionRepository.getInstance(AppApplication.getInstance());
        if (null != regions) {
            regions.clear();
        }
        if (null != regions) {
            regions.addAll(regionRepository.loadAll());
        }
    }

    private void initJiguang() {
        //极光
        JMessageClient.setDebugMode(true);
        JMessageClient.init(this, true);
        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);            // 初始化 JPush
        JShareInterface.init(this); //极光分享
        //初始化 SDK 基础功能
        JAnalyticsInterface.init(this);
        //设置调试模式
        JAnalyticsInterface.setDebugMode(true);

        // Saving the logo runs off the main thread and reads instance, so onCreate must have
        // assigned it first.
        new ShareLogoThread(instance).start();
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Agent", AppConfig.userAgent);
        // The imei header reads appContext, which is why onCreate assigns it before calling
        // initOkGo.
        headers.put("imei", DeviceUtils.getImei(getAppContext()));
        HttpParams params = new HttpParams();//全局params
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");//log打印
        // BODY level logs full request and response bodies under the OkGo tag.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);

        builder.addInterceptor(loggingInterceptor);
        //超时时间设置
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);   //全局的读取超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);  //全局的写入超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS); //全局的连接超时时间
        //使用数据库保持cookie，如果cookie不过期，则一直有效
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));

        // Every request made through OkGo uses this client. It applies 60-second timeouts, no
        // response caching, up to three retries, and the User-Agent and imei headers on each call.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)

                .setCacheTime(-1)    //	缓存时间
                //失败重试 3 次
                .setRetryCount(3)
                .addCommonHeaders(headers)         //设置全局公共头
                .addCommonParams(params); //设置全局公共参数
    }


    /**
     * Creates the WeChat API with signature checking off, keeps it for getWxApi, then registers
     * the app id with WeChat.
     */
    private void initWeChat() {
        //获得api对象，依次传入应用程序上下文，APP_ID，是否检查签名信息
        wxApi = WXAPIFactory.createWXAPI(instance, "YOUR_WECHAT_APP_ID", false);
        setWxApi(wxApi);
        //将应用注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can load on platforms without native multidex.
        MultiDex.install(this);
    }

    public RegionRepository getRegionRepository() {
        return regionRepository;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    //初始化工具类
    public void initToolUtils() {
        CrashHandler.init(getApplicationContext());
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These are assigned before any init step because initOkGo, DatabaseCopier,
        // RegionRepository and ShareLogoThread all read these statics.
        instance = this;
        appContext = getApplicationContext();
        initOkGo();
        //重要数据初始化
        loadRegions();
        //一些静态变量初始化
        ScreenUtil.initScreenSize();
        //注册微信
        initWeChat();
        //初始化极光
        initJiguang();
        //添加工具类
        initToolUtils();
    }
}
