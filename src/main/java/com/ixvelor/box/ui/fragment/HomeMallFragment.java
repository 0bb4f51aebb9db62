/*
 * Shows a web page in a WebView that is reached by trading a one-time auth code from the server
 * for a signed-in page load. lazyLoad registers for login notices, shows a loading dialog and
 * calls getAuthCode. On success, getAuthCode Base64-encodes the code and a redirect URL into path
 * segments of a check URL, which initdata sets up and loads. The WebView client hands payment URL
 * schemes to outside apps and asks the user about SSL errors. The chrome client closes the dialog
 * at full progress and keeps file-upload callbacks in static fields. Page scripts call JsInterface
 * to open account screens, reload or go back, and back presses walk the page history first.
 */
package com.ixvelor.box.ui.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseBackFragment;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.interfaces.LoginNotice;
import com.ixvelor.box.tools.BusManager;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.tools.StatusBarUtil;
import com.ixvelor.box.tools.smallAccountUtils.ZpWebChromeClient;
import com.ixvelor.box.ui.activity.AuthenticationActivity;
import com.ixvelor.box.ui.activity.BindMailActivity;
import com.ixvelor.box.ui.activity.BindPhoneActivity;
import com.ixvelor.box.ui.activity.LoginAccountActivity;
import com.ixvelor.box.ui.activity.MyAddressActivity;
import com.ixvelor.box.ui.activity.SettingNickname;
import com.ixvelor.box.ui.activity.UserInfoActivity;

import java.io.IOException;

public class HomeMallFragment extends BaseBackFragment implements LoginNotice {
    /**
     * Spacer view whose height is set to the status bar height in initView, so the page starts
     * below the bar.
     */
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Both request codes are started on getActivity(), so the answers reach the host activity's
     * onActivityResult, not this fragment. 101 belongs to mUploadMsg and 100 to mUploadMsgs.
     */
    public static final int REQUEST_FILE_CHOOSER_CODE = 101;
    public static final int REQUEST_SELECT_FILE_CODE = 100;
    /**
     * These are static, so whoever handles the result can answer the WebView through them. Each
     * pending callback must get exactly one answer, even a null one.
     */
    public static ValueCallback<Uri> mUploadMsg;
    public static ValueCallback<Uri[]> mUploadMsgs;


    @Override
    protected int setContentView() {
        return R.layout.fm_home_seal;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine, getContext());

    }

    @Override
    protected void lazyLoad() {
        // Registration makes LoginNotice and LogOutNotice reach this fragment, and onDestroy
        // removes it. The loading dialog stays up until the page reaches 100% progress or the
        // request fails.
        BusManager.getInstance().addBus(this);
        MCUtils.ShowLoadDialog(getActivity());
        getAuthCode();
    }


    public void getAuthCode() {
        // Tagging with this fragment groups the request under it inside OkGo.
        PostRequest<McResponse<String>> postRequest = OkGo.<McResponse<String>>post(HttpCom.GET_AUTH_CODE).tag(this);

        postRequest.execute(new JsonCallback<McResponse<String>>() {
            @Override
            public void onSuccess(Response<McResponse<String>> response) {
                String code = response.body().data;
                if (!TextUtils.isEmpty(code)) {
                    String redirect = HttpCom.POINT_URL;
                    // For example, code "abc" becomes "YWJj". Both values are encoded so they can
                    // sit in URL path segments.
                    String encodeCode = Base64.encodeToString(code.getBytes(), Base64.DEFAULT);
                    String encodeUrl = Base64.encodeToString(redirect.getBytes(), Base64.DEFAULT);
                    // The result has the form
                    // domainUrl/mobile/user/check_auth_code/auth_code/<code>/request_source/app/redirect_url/<redirect>.
                    String requestUrl = HttpCom.domainUrl + "/mobile/user/check_auth_code/auth_code/" + encodeCode + "/request_source/app" +
                            "/redirect_url/" + encodeUrl;
                    initdata(requestUrl);
                } else {
                    // An empty or null code loads nothing, and only a toast is shown.
                    MCUtils.DissLoadDialog();
                    MCUtils.TS("校验码为空，加载失败！");
                }
            }

            @Override
            public void onError(Response<McResponse<String>> response) {
                MCUtils.DissLoadDialog();
                // The toast is shown only when an exception is present, but the logout check below
                // runs either way.
                if (response.getException() != null) {
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
                // A network failure keeps the stored login; a refusal from the server asks for a
                // new login.
                if (!(response.getException() instanceof IOException)) {
                    SQLiteDbHelper.deleteLoginUser();
                    startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                }
            }

        });
    }

    /**
     * The Handler is built when the fragment is created, so its messages run on that thread, the
     * main one. Message 1 steps the page back one history entry if there is one.
     */
    Handler jsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (webview.canGoBack()) {
                        webview.goBack();
                    }
                    break;
            }
        }
    };

    /**
     * Every call sets up the settings and both clients again before loading. It runs on each
     * successful code exchange, including the ones that follow a LoginNotice.
     */
    private void initdata(String url) {
        if (TextUtils.isEmpty(url)) {
            Log.e("LazyLoadFragment", "url is Empty!");
            return;
        }
        Log.w("LazyLoadFragment", "url  = " + url);
        webview.getSettings().setUseWideViewPort(true);
        // 启用应用缓存
        webview.getSettings().setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network, even though the app cache is enabled
        // above.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setHorizontalScrollBarEnabled(false);//水平不显示
        webview.setVerticalScrollBarEnabled(false);// 垂直不显示
        webview.setScrollbarFadingEnabled(true);
        // 开启JavaScript支持
        webview.getSettings().setJavaScriptEnabled(true);
        // Pages call these methods as xgsdk.<method>(). Only the methods marked
        // @JavascriptInterface are exposed.
        webview.addJavascriptInterface(new JsInterface(), "xgsdk");
        // 禁用缩放
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(false);
        // 支持自适应
        webSettings.setLoadWithOverviewMode(true);
        // 支持本地存储 local storage
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // 设置缓存大小，这里设置为8M
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setting exists only from API 21, which is why it is guarded.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MCLog.w("LazyLoadFragment", "加载的链接：" + url);
                // The first scheme must be a prefix, while the second may appear anywhere in the
                // URL.
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        MCLog.e("LazyLoadFragment", "吊起微信客户端支付异常：" + e.toString());
                    }
                    return true;
                } else if (url.contains("alipays://platformapi")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("LazyLoadFragment", "吊起支付宝客户端支付异常：" + e.toString());
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler mHandler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandler.proceed();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Only ACTION_UP is checked, so one back press cancels once and not on
                        // both key down and key up.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            mHandler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
                return;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        };
        ZpWebChromeClient webChromeClient = new ZpWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only the exact value 100 closes the dialog. Progress below that leaves it
                // showing.
                if (newProgress == 100) {
                    MCUtils.DissLoadDialog();
                }
            }
        };
        webChromeClient.setOpenFileChooserCallBack(new ZpWebChromeClient.OpenFileChooserCallBack() {
            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType) {
                // This is the older single-file path. It opens an image picker whose result comes
                // back with code 101.
                mUploadMsg = uploadFile;
                showSelectPictrueDialog(0, null);
            }

            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback,
                                                WebChromeClient.FileChooserParams fileChooserParams) {
                // A callback still pending from an earlier chooser is answered with null first, so
                // the WebView's earlier request is closed before it is replaced.
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                }
                mUploadMsgs = filePathCallback;
                showSelectPictrueDialog(1, fileChooserParams);
            }
        });

        webview.setWebViewClient(webViewClient);
        webview.setWebChromeClient(webChromeClient);
        webview.loadUrl(url);
    }

    // mode 0: old-style single image chooser, otherwise the chooser from fileChooserParams
    private void showSelectPictrueDialog(int mode, WebChromeClient.FileChooserParams fileChooserParams) {
        if (mode == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            getActivity().startActivityForResult(Intent.createChooser(intent, "Image Browser"), REQUEST_FILE_CHOOSER_CODE);
        } else {
            try {
                // createIntent builds the picker from the page's input settings. When no app can
                // handle it, the callback is answered with null and cleared, so the page's file
                // input can be used again.
                Intent intent = fileChooserParams.createIntent();
                getActivity().startActivityForResult(intent, REQUEST_SELECT_FILE_CODE);
            } catch (ActivityNotFoundException e) {
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                }
                mUploadMsgs = null;
            }
        }
    }

    /**
     * Each method turns one page call into a screen opening or a WebView action. Methods that
     * touch the WebView move that work onto its thread, through post or jsHandler.
     */
    class JsInterface {

        @JavascriptInterface
        public void toBindPhone() {
            MCLog.e("LazyLoadFragment", "执行了JS交互，绑定手机号");
            startActivity(new Intent(getActivity(), BindPhoneActivity.class));
        }

        @JavascriptInterface
        public void toBindMail() {
            MCLog.e("LazyLoadFragment", "执行了JS交互，绑定邮箱");
            startActivity(new Intent(getActivity(), BindMailActivity.class));

        }

        @JavascriptInterface
        public void toCertificate() {
            MCLog.e("LazyLoadFragment", "执行了JS交互，实名认证");
            startActivity(new Intent(getActivity(), AuthenticationActivity.class));

        }

        @JavascriptInterface
        public void toAddress() {
            MCLog.e("LazyLoadFragment", "执行了JS交互，完善地址");
            startActivity(new Intent(getActivity(), MyAddressActivity.class));

        }

        @JavascriptInterface
        public void toChangeHeadImg() {
            MCLog.w("LazyLoadFragment", "修改头像");
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            // toChangeHeadImg and toBindQQ open the same screen, and only this boolean extra
            // differs between them.
            intent.putExtra("isChangeHeadImg", true);
            startActivity(intent);
        }

        @JavascriptInterface
        public void toBindQQ() {
            MCLog.w("LazyLoadFragment", "绑定QQ");
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            intent.putExtra("isBindQQ", true);
            startActivity(intent);
        }

        @JavascriptInterface
        public void toChangeNickname() {
            MCLog.w("LazyLoadFragment", "修改昵称");
            startActivity(new Intent(getActivity(), SettingNickname.class));
        }

        @JavascriptInterface
        public void reload() {
            MCLog.w("LazyLoadFragment", "页面调用了刷新");
            // JS bridge calls arrive off the UI thread; WebView must be used on its own thread
            webview.post(new Runnable() {
                @Override
                public void run() {
                    webview.reload();
                }
            });
        }

        @JavascriptInterface
        public void goBack() {
            MCLog.e("LazyLoadFragment", "执行了JS交互，返回上一级");
            // The message sends the history step through jsHandler onto the main thread, the same
            // way reload uses post.
            jsHandler.sendEmptyMessage(1);
        }

        @JavascriptInterface
        public void launcherWX() {
            MCLog.e("LazyLoadFragment", "执行了JS交互，返回上一级");
            // getLaunchIntentForPackage returns null when the package is not installed, and then
            // the call does nothing.
            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (launchIntent != null) {
                startActivity(launchIntent);
            }
        }
    }


    @Override
    public void LoginNotice() {
        getAuthCode();
    }

    @Override
    public void LogOutNotice() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the addBus call in lazyLoad.
        BusManager.getInstance().RemoveBus(this);
    }

    /**
     * Time of the last "press again" toast. It starts at 0, so the first press that reaches the
     * check always shows the toast.
     */
    private long exitTime;

    @Override
    public boolean onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        } else {
            // Service names are built from the package name. For package "a.b" the first check
            // looks for "a.b.service.DownLoadService".
            boolean downService = MCUtils.isServiceRunning(getActivity().getPackageName() + ".service.DownLoadService", getActivity());
            if (downService) {
                MCUtils.TS("后台下载游戏中...");
                Intent i = new Intent(Intent.ACTION_MAIN);
                // Starting the home screen moves the app into the background instead of ending it,
                // and the press counts as handled.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
                return true;
            }
            boolean updateService = MCUtils.isServiceRunning(getActivity().getPackageName() + ".service.UpDataAppService", getActivity());
            if (updateService) {
                MCUtils.TS("后台下载更新中...");
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
                return true;
            }
            // For example, with exitTime 0, a press at 10000 ms shows the toast and sets exitTime
            // to 10000. A press at 11500 ms is 1500 apart and ends the process. A press at 12500
            // ms would be 2500 apart and show the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                MCUtils.TS("再按一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
                return super.onBackPressed();
            }
            return true;
        }
    }


}
