/*
 * Shows one article's HTML content in a WebView, with the title taken from the response.
 * initListeners reads the id extra, sets up the WebView and then requests the details, so
 * webSettings exists before DetailsWebViewClient uses it. The presenter returns the result to
 * showDetails, which fills in the title and content and loads the HTML. Network images stay
 * blocked until the page has finished loading.
 */
package com.galnenia.app.ui.home.alarmdetail;

import android.content.Intent;
import android.text.Html;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.bean.HomeAlarmDetailBean;

import java.util.List;

public class AlarmArticleDetailsActivity extends BaseActivity<AlarmArticleDetailsPresenter> implements AlarmArticleDetailsView {

    @BindView(R.id.webView) WebView webView;
    private WebSettings webSettings;
    /**
     * These defaults stay when the response is empty or lacks a field. With the empty content, the
     * WebView loads an empty document.
     */
    private String title = "公告详情";
    private String content = "";
    /**
     * Stays empty unless the launching intent carries a non-null id extra. An empty id is still
     * sent to the server.
     */
    private String articleId = "";

    private void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("id") != null) {
                this.articleId = intent.getStringExtra("id");
            }
        }
    }

    private void loadArticle() {
        showLoading();
        if (this.presenter != null) {
            presenter.loadDetails(articleId);
        }
    }

    private void initWebView() {
        webView.setFocusable(false);
        //获取WebSettings对象，用于配置WebView
        webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);//显示放大缩小
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置渲染优先级为高
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //页面加载完成前先不加载网络图片
        webSettings.setBlockNetworkImage(true);
        webSettings.setUseWideViewPort(true);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.setWebViewClient(new DetailsWebViewClient());
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_article_details;
    }

    @Override
    protected void initData() {

        layout.setBackIcon(R.drawable.back_black_icon);
        layout.setTitleWithColor(R.string.alarm_ad_details, R.color._2f2725);
        layout.setToolbarBackground(R.color.statusBar_white);
        //白底黑字
        StatusBarUtils.StatusBarLightMode(this);
    }

    @Override
    protected void initListeners() {
        readIntentData();
        initWebView();
        loadArticle();
    }

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected int getStatusBarAttr() {
        return 0;
    }

    /**
     * Only the first element of the list is read, and only its non-null title and content replace
     * the defaults.
     */
    public void showDetails(List<HomeAlarmDetailBean.DataBean> list, int count) {
        dismissLoading();

        if (list != null && list.size() > 0) {
            if (list.get(0).getTitle() != null) {
                title = list.get(0).getTitle();
            }
            if (list.get(0).getContentString() != null) {
                content = list.get(0).getContentString();
            }
            // The server sends the HTML entity-escaped: fromHtml(...).toString() turns
            // "&lt;p&gt;Hi&lt;/p&gt;" back into "<p>Hi</p>" for the WebView.
            content = Html.fromHtml(content).toString();
        }

        // The title is set before loading. With an empty list, both the title and the content keep
        // their previous values.
        layout.setTitleText(title);
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    // 页面加载完成后再加载网络图片，并拦截页面内的链接跳转
    private class DetailsWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This unblock pairs with setBlockNetworkImage(true) in initWebView, so the text
            // renders before remote images load.
            webSettings.setBlockNetworkImage(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from navigating. Nothing else is done with the url,
            // so links in the article lead nowhere.
            return true;
        }
    }

}
