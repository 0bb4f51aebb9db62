/*
 * Opens the page from the "url" extra in a WebView with JavaScript and DOM storage on and no
 * cache. The header shows the "title" extra or, when that is empty, the title the page reports.
 * http and https links stay inside the WebView, and links with any other scheme go to the system
 * as a view intent. Back steps through the page history before closing the activity.
 */
package com.ixvelor.box.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

/**
 * 通用网页页面：打开 "url"，标题栏显示 "title"，未指定时显示网页自己的标题
 */
public class WebViewActivity extends BaseActivity {

    private static final String TAG = "WebViewActivity";

    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);
        BarUtils.setTranslucentStatus2(this);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title == null ? "" : title);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webview = findViewById(R.id.webview);
        WebSettings setting = webview.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // Every load goes to the network, so a reopened page never shows cached content.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                //支付等其他协议交给对应的应用
                try {
                    // Other schemes go to whichever app handles them; if none is installed
                    // startActivity throws, and the catch below shows a toast instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    MCLog.e(TAG, "打开链接异常：" + e.toString());
                    MCUtils.TS("跳转异常，请稍候再试");
                }
                // true keeps the WebView from loading a scheme it cannot render, even when
                // starting the other app failed.
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                //未指定标题时显示网页自己的标题
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        // A missing extra loads an empty string rather than passing null.
        webview.loadUrl(url == null ? "" : url);
    }

    @Override
    public void onBackPressed() {
        // Back first pops the WebView history; only on the first page does it close the activity.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
}
