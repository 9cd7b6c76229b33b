/*
 * Shows an HTML string in a WebView. newInstance stores the string in the arguments under "html",
 * and onCreate reads it back. onCreateView then inflates the layout, configures the WebView and
 * only afterwards loads the string, so every setting is in place before content arrives. Network
 * images stay blocked until the page has finished loading. Taps on links inside the page do not
 * navigate anywhere.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jiguang.analytics.android.api.aop.JFragV4;

import com.galnenia.app.R;
import com.galnenia.app.custom.ItemWebView;

public class ItemDetailWebFragment extends JFragV4 {

    public ItemWebView webView;

    private WebSettings webSettings;

    private LayoutInflater inflater;

    private String html;

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            html = bundle.getString("html");
        }
    }

    public static ItemDetailWebFragment newInstance(String html) {

        Bundle args = new Bundle();
        args.putString("html", html);
        ItemDetailWebFragment fragment = new ItemDetailWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initWebView(View view) {
        webView = (ItemWebView) view.findViewById(R.id.wv_detail);
        webView.setFocusable(false);
        webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Images are held back so the text renders first, and ItemWebViewClient.onPageFinished
        // lifts this block once the page is complete.
        webSettings.setBlockNetworkImage(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //优先加载缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebViewClient(new ItemWebViewClient());

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    public void loadHtml(String url) {
        // A null or empty string leaves the view blank; otherwise the text is loaded as HTML in
        // UTF-8 with no base URL.
        if (!TextUtils.isEmpty(url)) {
            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);//加载富文本数据
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflating with a null parent means the container's layout parameters are not applied to
        // the root view.
        View view = inflater.inflate(R.layout.fragment_item_detail_web, null);
        initWebView(view);
        loadHtml(html);
        return view;
    }

    private class ItemWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the app has handled the URL, so a tapped link never
            // loads in this view.
            return true;
        }

        /**
         * 页面完全加载
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webSettings.setBlockNetworkImage(false);
        }

    }

}
