/*
 * Plain data holder for one share target, with text fields, icon fields and a sort position.
 */
package com.galnenia.app.ui.my.share;

public final class SharePlatform implements Comparable {
    public String platform;
    public String keyword;
    public String showWord;
    public String icon;
    public String grayIcon;
    public int index;

    public SharePlatform(){

    }

    public SharePlatform(String key) {
        this.keyword = key;
        this.platform = key;
    }

    @Override
    public int compareTo(Object another) {
        if (another == null || !(another instanceof SharePlatform)) {
            return -1;
        }
        // Sorts ascending by index: index 2 compared with 7 gives -5, which places the first one
        // earlier. A null or non-SharePlatform argument always yields -1.
        return this.index - ((SharePlatform) another).index;
    }

    @Override
    public String toString() {
        return "SnsPlatform{mKeyword='" + this.keyword + "', mShowWord='" + this.showWord + "', mIcon='" + this.icon + "', mGrayIcon='" + this.grayIcon + "', mIndex=" + this.index + ", mPlatform=" + this.platform + '}';
    }
}
