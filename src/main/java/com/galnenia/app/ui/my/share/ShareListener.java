/*
 * Callback that receives the platform a share went to and its result text.
 */
package com.galnenia.app.ui.my.share;

public interface ShareListener {
    void onShareResult(SharePlatform sharePlatform, String result);
}
