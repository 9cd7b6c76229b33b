/*
 * Full-screen popup that hosts a SharePanelView. The constructor fills in a default config when
 * none is given, records the screen orientation in it, and hands the platforms and config to the
 * panel. The config is then the shared channel: setShareCallback stores a forwarder in it that
 * dismisses the popup before passing results on. The panel's dismiss listener also reads the
 * config's own dismiss listener.
 */
package com.galnenia.app.ui.my.share;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

public class SharePopup extends PopupWindow {    
    ShareConfig config;

    public SharePopup(Context context, List<SharePlatform> platformList, ShareConfig config) {
        super(context);
        // -1 is MATCH_PARENT for both width and height.
        setWindowLayoutMode(-1, -1);
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE, and it is stored in the
        // config before the config is handed to the panel.
        boolean isLandscape = context.getResources().getConfiguration().orientation == 2;
        if (config == null) {
            config = new ShareConfig();
        }
        this.config = config;
        config.setLandscape(isLandscape);
        SharePanelView sharePanelView = new SharePanelView(context);
        sharePanelView.setData(platformList, config);
        sharePanelView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));	
        sharePanelView.setDismissListener(new SharePopupDismissListener(this));
        setContentView(sharePanelView);
        setFocusable(true);
        applyLayout(context, config);
    }

    // 仅读取布局配置，读到的值没有被使用
    private void applyLayout(Context context, ShareConfig config) {
    	if (context != null && config != null) {
    		int columns = config.columns;
    		int defaultStyle = ShareConfig.STYLE_DEFAULT;
    		int style = config.style;
    		if (style != ShareConfig.STYLE_GRID && style != ShareConfig.STYLE_LIST && style == ShareConfig.STYLE_PAGE) {
    			int pageSize = config.pageSize;
    		}
    	}
    }	

    public void setShareCallback(ShareListener callback) {
        if (this.config != null) {
            ShareCallbackForwarder callbackForwarder = new ShareCallbackForwarder(this, callback);
            this.config.setListener(callbackForwarder);
        }
    }
}
