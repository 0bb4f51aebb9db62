/*
 * Shows a web page from the "url" extra and, above it, the account and password read from that
 * same URL's query parameters, each with a copy action. The header uses the "title" extra or a
 * fixed default. ButterKnife binds the annotated fields once the layout is set. One onViewClicked
 * handler serves the back button, both copy buttons and both credential rows.
 */
package com.ixvelor.box.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.MCUtils;

/**
 * 游戏介绍里的GM链接页面：网页上方显示链接里带的GM账号和密码（url 参数 account / password），
 * 点击可复制，方便在网页中登录
 */
public class WebViewGMActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.web_gm_name)
    TextView tvName;
    @BindView(R.id.web_gm_btn_name)
    Button btNameCopy;
    @BindView(R.id.web_gm_password)
    TextView tvPassword;
    @BindView(R.id.web_gm_btn_password)
    Button btPosswordCopy;
    @BindView(R.id.web_gm_title)
    TextView tvGMTitle;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rl_main)
    LinearLayout rlMain;
    @BindView(R.id.recy_account)
    RelativeLayout layoutAccount;
    @BindView(R.id.recy_password)
    RelativeLayout layoutPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview_gm);
        // Must follow setContentView, since binding looks up each annotated id in the content view
        // that was just set.
        ButterKnife.bind(this);
        BarUtils.setTranslucentStatus2(this);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // An empty or missing extra falls back to the fixed header text.
        tvGMTitle.setText(TextUtils.isEmpty(title) ? "GM后台" : title);

        String account = null;
        String password = null;
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // getQueryParameter throws on opaque URIs such as "mailto:x", so only hierarchical
            // ones are read; an opaque or empty url leaves both values null.
            if (uri.isHierarchical()) {
                account = uri.getQueryParameter("account");
                password = uri.getQueryParameter("password");
            }
        }
        tvName.setText(account == null ? "" : account);
        tvPassword.setText(password == null ? "" : password);
        layoutAccount.setVisibility(TextUtils.isEmpty(account) ? View.GONE : View.VISIBLE);
        layoutPassword.setVisibility(TextUtils.isEmpty(password) ? View.GONE : View.VISIBLE);

        WebSettings setting = webview.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // With a plain WebViewClient the WebView handles every link itself instead of handing it
        // to another app; no cache mode is set here.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url == null ? "" : url);
    }

    @OnClick({R.id.btn_back, R.id.web_gm_btn_name, R.id.web_gm_btn_password, R.id.recy_account, R.id.recy_password})
    public void onViewClicked(View view) {
        // The button and the row around each value copy the same text, so a tap anywhere on the
        // row works.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.web_gm_btn_name:
            case R.id.recy_account:
                // Copies what the TextView shows, which is either the parsed value or an empty
                // string.
                copy(tvName.getText().toString());
                break;
            case R.id.web_gm_btn_password:
            case R.id.recy_password:
                copy(tvPassword.getText().toString());
                break;
        }
    }

    /**
     * Puts the text on the clipboard as plain text and confirms with a toast; an empty string is
     * copied without any check.
     */
    private void copy(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        MCUtils.TS("复制成功");
    }

    @Override
    public void onBackPressed() {
        // Same history-first back handling: go back while the WebView can, otherwise close.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
}
