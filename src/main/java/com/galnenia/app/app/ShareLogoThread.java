/*
 * Background thread that writes the share logo via saveShareLogo and stores the returned path in
 * AppApplication.shareLogoPath.
 */
package com.galnenia.app.app;

//在极光初始化的时候，新开线程来保存图片
class ShareLogoThread extends Thread {
    final AppApplication app;

    ShareLogoThread(AppApplication app) {
        this.app = app;
    }

    public void run() {
        AppApplication.shareLogoPath = app.saveShareLogo();
        super.run();
    }
}
