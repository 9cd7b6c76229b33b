/*
 * Plain holder of share-panel settings: public fields for the grid shape, and getter and setter
 * pairs for orientation and the two callbacks, with no checks or defaults beyond the field
 * initialisers.
 */
package com.galnenia.app.ui.my.share;

import android.widget.PopupWindow;

/**
 * Layout and callbacks of the share panel: how many platforms go on a row and on a page, the
 * listener that hears which platform was tapped, and the one told when the panel is closed.
 */
public class ShareConfig {
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_GRID = 1;
    public static final int STYLE_LIST = 2;
    public static final int STYLE_PAGE = 3;

    /**
     * Platforms per row in portrait; SharePageBuilder treats values below 1 as 1 and doubles this
     * in landscape.
     */
    public int columns = 4;
    public int style = STYLE_DEFAULT;
    /**
     * Platforms per page; in landscape a row holds twice the columns, so a page has half the rows.
     */
    public int pageSize = 8;

    /**
     * False unless setLandscape is called; ShareDialog never sets it, so its panels use the
     * portrait column count.
     */
    private boolean landscape;
    private ShareListener listener;
    private PopupWindow.OnDismissListener dismissListener;

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public ShareListener getListener() {
        return listener;
    }

    public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public PopupWindow.OnDismissListener getDismissListener() {
        return dismissListener;
    }
}
