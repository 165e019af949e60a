/*
 * Shows one fixed web page in a full-screen WebView with no title bar, with a progress bar that
 * tracks each page load. The two static client classes reach the activity only through weak
 * references and update its progressBar and goBackEnabled fields. Only http and https navigations
 * load inside the view, and the back key steps through the WebView history before it closes the
 * activity.
 */
package com.tb.mob.more;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tb.mob.R;

import java.lang.ref.WeakReference;

public class TbWebViewActivity extends AppCompatActivity {
    private WebView webView;
    private ProgressBar progressBar;
    private boolean goBackEnabled = true; // 是否启用返回功能

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android throws if a window feature is requested after
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_webview);

        // Runs after setContentView so that findViewById can find the progress bar and WebView in
        // the inflated layout.
        initWebView();
    }


    /**
     * Looks up the two views, configures the WebView, attaches both clients, and then starts the
     * single page load.
     */
    private void initWebView() {
        progressBar = findViewById(R.id.a_webview_progressBar);
        webView = findViewById(R.id.a_webview_webView);

        //-----------------webView相关设置-----------------
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持JS
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSupportZoom(true);//设置支持缩放
        webSettings.setBuiltInZoomControls(true);// 设置是否支持手势缩放
        webSettings.setDisplayZoomControls(false); // 是否显示缩放按钮
        webSettings.setAllowFileAccess(false);// 不允许访问本地文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置支持弹窗
        webSettings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        // Every load goes to the network instead of the HTTP cache, so the page is always fetched
        // fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 加载模式
        webSettings.setDomStorageEnabled(true);// 设置是否开启DOM存储
        webSettings.setDatabaseEnabled(false);// 是否开启数据库存储
        webSettings.setAppCacheEnabled(true);// 开启 Application Caches 功能
        webSettings.setSaveFormData(false); //禁用保存表单数据
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        //-----------------webView相关监听-----------------

        webView.setWebViewClient(new MyWebViewClient(this));
        // Both clients are attached before loadUrl below, so the first load already drives the
        // progress bar.
        webView.setWebChromeClient(new MyWebChromeClient(this));

        // 加载 URL
        webView.loadUrl("http://203.0.113.10:8090/PrivacyLink");
    }

    /**
     * Declared static so it holds no hidden reference to the outer activity; the activity is
     * reached only through activityRef.
     */
    public static class MyWebViewClient extends WebViewClient {
        private final WeakReference<TbWebViewActivity> activityRef;

        public MyWebViewClient(TbWebViewActivity activity) {
            // 使用弱引用来避免内存泄漏
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            TbWebViewActivity activity = activityRef.get();
            activity.goBackEnabled = true;

            // 只有 http/https 链接在当前 WebView 中加载，其他链接直接拦截
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false; // 返回 false 让 WebView 继续加载该链接
            }
            // Any other scheme, such as tel: or intent:, is swallowed: returning true tells the
            // WebView the link was handled, and nothing here opens it.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            TbWebViewActivity activity = activityRef.get();
            super.onPageStarted(view, url, favicon);
            // The bar is made visible at the start of every page load, including redirects and
            // in-page navigations.
            activity.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            TbWebViewActivity activity = activityRef.get();
            // The bar is hidden once the page finishes; onPageStarted shows it again for the next
            // load.
            activity.progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }

    public static class MyWebChromeClient extends WebChromeClient {
        private final WeakReference<TbWebViewActivity> activityRef;

        public MyWebChromeClient(TbWebViewActivity activity) {
            // 使用弱引用来避免内存泄漏
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            TbWebViewActivity activity = activityRef.get();
            // newProgress runs from 0 to 100, which matches a ProgressBar's default maximum of
            // 100, so the value is passed through unchanged.
            activity.progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }

    @Override
    public void onBackPressed() {
        // When there is history and going back is enabled, back moves to the previous page.
        // Otherwise the default handling finishes the activity.
        if (webView.canGoBack() && goBackEnabled) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
