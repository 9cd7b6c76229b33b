/*
 * Callers add platforms and a listener, then call show; each show builds a fresh config and
 * SharePopup over the same platform list. The dismiss listener placed in that config clears the
 * popup reference, which is how isShowing turns false and show is allowed again.
 */
package com.galnenia.app.ui.my.share;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The share panel of the my-centre page: collects the platforms, then shows them in a SharePopup
 * at the bottom of the activity. A tapped platform closes the popup and reaches the share listener
 * as onShareResult(platform, platform.platform).
 */
public class ShareDialog {
    private final Activity activity;
    private final List<SharePlatform> platforms = new ArrayList<>();
    private ShareListener shareListener;
    private SharePopup popup;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static SharePlatform createPlatform(String showWord, String platform, String icon, String grayIcon, int index) {
        SharePlatform sharePlatform = new SharePlatform(platform);
        sharePlatform.showWord = showWord;
        sharePlatform.icon = icon;
        sharePlatform.grayIcon = grayIcon;
        sharePlatform.index = index;
        return sharePlatform;
    }

    /**
     * No null or duplicate check; the list is passed as is to every popup that show builds.
     */
    public void addPlatform(SharePlatform platform) {
        platforms.add(platform);
    }

    /**
     * Read only inside show, so a listener set while the popup is open takes effect from the next
     * show.
     */
    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void show() {
        // While a popup is open, further calls do nothing, so repeated taps cannot stack popups.
        if (isShowing()) {
            return;
        }
        ShareConfig config = new ShareConfig();
        config.setDismissListener(new PopupClosedListener());
        popup = new SharePopup(activity, platforms, config);
        popup.setShareCallback(shareListener);
        // Shown through JMMIAgent, anchored to the decor view at the bottom with no offset.
        JMMIAgent.showAtLocation(popup, activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Drops the closed popup, so the next show builds a new one.
     */
    private class PopupClosedListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            popup = null;
        }
    }
}
