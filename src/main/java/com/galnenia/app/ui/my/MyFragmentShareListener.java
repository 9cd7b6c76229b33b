/*
 * Carries out the share the user picked in MyFragment. The WeChat choice sends a mini-program card
 * through the app's WeChat API; any other platform name goes to JShare with a web-link payload,
 * and its results come back through fragment.platListener. Every path closes the fragment's
 * progress dialog if it is showing.
 */
package com.galnenia.app.ui.my;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;

import com.galnenia.app.R;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.ui.my.share.ShareListener;
import com.galnenia.app.ui.my.share.SharePlatform;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

class MyFragmentShareListener implements ShareListener {
    final MyFragment fragment;
    MyFragmentShareListener(MyFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onShareResult(SharePlatform platform, String result) {
        // Branches on the result string rather than on platform, so result must be non-null or
        // equals throws; Wechat.Name selects the mini-program path.
        if (result.equals(Wechat.Name)) {
            // Without an installed WeChat app, it closes the dialog, shows an install prompt and
            // returns before any message is built.
            if (!AppApplication.instance.getWxApi().isWXAppInstalled()) {
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()){
                    fragment.progressDialog.dismiss();
                }
                JMMIAgent.showToast(Toast.makeText(fragment.getActivity(), "请先安装微信", Toast.LENGTH_SHORT));
                return;
            }
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://m.cableshop.example";
            miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = "欢迎使用优采APP";
            msg.description = "电线电缆采购上优采，货全•质美•价优•交货快";
            // The thumbnail is decoded from a drawable resource on every share.
            Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.minpro_shareshare);
            msg.setThumbImage(bitmap);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds is the request's transaction tag, so each send gets
            // its own value.
            req.transaction = String.valueOf(System.currentTimeMillis());
            // WXSceneSession targets a chat session rather than moments or favorites.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            req.message = msg;
            AppApplication.instance.getWxApi().sendReq(req);
        } else {
            ShareParams shareParams = new ShareParams();
            shareParams.setShareType(3);
            shareParams.setTitle("欢迎使用优采APP");
            shareParams.setText("电线电缆采购上优采，货全•质美•价优•交货快");
            shareParams.setShareType(3);
            shareParams.setUrl("http://www.cableshop.example");
            // result is passed as the JShare platform name; success, error and cancel are reported
            // to the fragment's platListener.
            JShareInterface.share(result, shareParams, fragment.platListener);
        }
        // Runs right after either send call returns, so the dialog closes without waiting for the
        // share to finish.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()){
            fragment.progressDialog.dismiss();
        }
    }
}
