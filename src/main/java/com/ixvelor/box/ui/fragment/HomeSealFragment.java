/*
 * Shows a server web page inside the app for the signed-in user and bridges that page to native
 * screens. lazyLoad registers the fragment on BusManager, shows a loading dialog and requests an
 * auth code. That code and the HttpCom.TRADE address are Base64-encoded into a check_auth_code
 * URL, which initdata loads into the WebView. The WebView client hands payment-app links to other
 * apps, the chrome client closes the dialog at full progress and routes upload requests to a
 * system chooser, and JsInterface lets the page open native screens. The back key walks page
 * history before leaving.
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
import com.ixvelor.box.interfaces.LoginNotice;
import com.ixvelor.box.tools.BusManager;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.tools.StatusBarUtil;
import com.ixvelor.box.tools.smallAccountUtils.ZpWebChromeClient;
import com.ixvelor.box.ui.activity.AuthenticationActivity;
import com.ixvelor.box.ui.activity.BindMailActivity;
import com.ixvelor.box.ui.activity.BindPhoneActivity;
import com.ixvelor.box.ui.activity.LoginAccountActivity;
import com.ixvelor.box.ui.activity.MyAddressActivity;

import java.io.IOException;

public class HomeSealFragment extends BaseBackFragment implements LoginNotice {


    /**
     * Request codes for the two upload routes in showSelectPictrueDialog: REQUEST_SELECT_FILE_CODE
     * for the FileChooserParams route, REQUEST_FILE_CHOOSER_CODE for the single-Uri image route.
     */
    public static final int REQUEST_SELECT_FILE_CODE=100;
    public static final int REQUEST_FILE_CHOOSER_CODE=101;
    /**
     * Pending upload callbacks from the page, one per callback style; being public static, they
     * outlive any single fragment instance and can be answered from other classes once a file is
     * picked.
     */
    public static ValueCallback<Uri> mUploadMsg;
    public static ValueCallback<Uri[]> mUploadMsgs;

    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Time of the last back press that showed the exit prompt; it starts at zero, so the first
     * such press always prompts.
     */
    private long exitTime;
    /**
     * Built without a Looper argument, so it handles messages on the looper of the thread that
     * creates the fragment; JsInterface.goBack sends message 1 here because bridge calls arrive on
     * a WebView background thread.
     */
    Handler jsHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                if(webview.canGoBack()){
                    webview.goBack();
                }
            }
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.fm_home_seal;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Sizes a spacer view to the status bar height so the page starts below the bar.
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine,getContext());
    }

    @Override
    protected void lazyLoad() {
        // This registration is undone in onDestroy.
        BusManager.getInstance().addBus(this);
        // The dialog stays up until the page reaches full progress, the auth code comes back
        // empty, or the request fails.
        MCUtils.ShowLoadDialog(getActivity());
        getAuthCode();
    }

    public void getAuthCode() {
        // Tagged with the fragment so OkGo can cancel the request by that tag.
        OkGo.<McResponse<String>>post(HttpCom.GET_AUTH_CODE).tag(this).execute(new JsonCallback<McResponse<String>>() {
            @Override
            public void onSuccess(Response<McResponse<String>> response) {
                String auth_code=response.body().data;
                //检验用户的登录状态（检测用户登录信息在网站是否有效）后跳转到 redirect_url
                if(!TextUtils.isEmpty(auth_code)){
                    // The code and the target address are each Base64-encoded and placed as the
                    // path segments after auth_code and redirect_url, under HttpCom.domainUrl.
                    String redirect_url=HttpCom.TRADE;
                    auth_code= Base64.encodeToString(auth_code.getBytes(),Base64.DEFAULT);
                    redirect_url= Base64.encodeToString(redirect_url.getBytes(),Base64.DEFAULT);
                    String requestUrl=HttpCom.domainUrl
                            +"/mobile/user/check_auth_code/auth_code/"+auth_code+"/request_source/app/redirect_url/"+redirect_url;
                    initdata(requestUrl);
                }else{
                    // With no code, the WebView is never loaded; the dialog closes and a toast
                    // reports the failure.
                    MCUtils.DissLoadDialog();
                    MCUtils.TS("校验码为空，加载失败！");
                }
            }

            @Override
            public void onError(Response<McResponse<String>> response) {
                // The dialog always closes here; the error toast appears only when the response
                // carries an exception.
                MCUtils.DissLoadDialog();
                if(response.getException()!=null){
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

    private void initdata(String url) {
        // An empty URL is logged and the WebView is left untouched.
        if (!TextUtils.isEmpty(url)) {
            Log.w("LazyLoadFragment","url  = "+ url);
        } else {
            Log.e("LazyLoadFragment","url is Empty!");
            return;
        }
        webview.getSettings().setUseWideViewPort(true);
        // 开启 Application Caches 功能
        webview.getSettings().setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network without using cached responses.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 水平不显示滚动条
        webview.setHorizontalScrollBarEnabled(false);
        // 垂直不显示滚动条
        webview.setVerticalScrollBarEnabled(false);
        // 淡入淡出滚动条
        webview.setScrollbarFadingEnabled(true);
        // 启用js方法
        webview.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the JsInterface methods through the global name mengchuang, so
        // renaming it breaks every call from the page.
        webview.addJavascriptInterface(new JsInterface(),"mengchuang");
        WebSettings setting = webview.getSettings();
        setting.setSupportZoom(false); // 不支持缩放
        setting.setLoadWithOverviewMode(true); // 缩放至屏幕大小
        setting.setDomStorageEnabled(true);
        setting.setAllowFileAccess(true);
        setting.setAppCacheMaxSize(1024 * 1024 * 8);
        // 允许Https与Http混合
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                MCLog.w("LazyLoadFragment","加载的链接："+url);
                // Payment-app links go to an installed app through ACTION_VIEW and return true, so
                // the WebView never tries to load the scheme itself. If no app handles the link,
                // startActivity throws and the error is only logged. Other URLs get the default
                // behaviour.
                if(url.startsWith("weixin://wap/pay?")){
                    try {
                        Intent intent =new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        MCLog.e("LazyLoadFragment","吊起微信客户端支付异常："+e.toString());
                    }
                    return true;
                }else if (url.contains("alipays://platformapi")) {
                    // 跳转支付宝客户端
                    try {
                        Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("LazyLoadFragment","吊起支付宝客户端支付异常："+e.toString());
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler mHandler, final SslError error) {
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
                        if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK){
                            mHandler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                builder.create().show();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }


            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        };

        ZpWebChromeClient webChromeClient = new ZpWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Pairs with the dialog shown in lazyLoad; lower progress values are ignored.
                if (newProgress == 100) {
                    MCUtils.DissLoadDialog();
                }
            }

        };
        webChromeClient.setOpenFileChooserCallBack(new ZpWebChromeClient.OpenFileChooserCallBack() {
            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMsg=uploadMsg;
                showSelectPictrueDialog(0,null);
            }

            @Override
            public void showFileChooserCallBack( ValueCallback<Uri[]> filePathCallback,WebChromeClient.FileChooserParams fileChooserParams) {
                // An older multi-file request is answered with null before it is replaced, so the
                // page is not left waiting on it.
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                }
                mUploadMsgs = filePathCallback;
                showSelectPictrueDialog(1,fileChooserParams);
            }
        });
        // 设置setWebViewClient
        webview.setWebViewClient(webViewClient);
        // 设置setWebChromeClient
        webview.setWebChromeClient(webChromeClient);
        // The clients and the JS bridge are installed before loadUrl, so the first page load
        // already uses them.
        webview.loadUrl(url);
    }

    private void showSelectPictrueDialog(int codeFlag,WebChromeClient.FileChooserParams fileChooserParams){
        // codeFlag 0 is the single-Uri route and opens a plain image picker; any other value
        // builds the intent from fileChooserParams, which must then be non-null.
        if(codeFlag==0){
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            // Started through the activity, so the result arrives in the activity's
            // onActivityResult, not in this fragment's.
            getActivity().startActivityForResult(Intent.createChooser(i,"Image Browser"), REQUEST_FILE_CHOOSER_CODE);
        }else{
            try {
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



    @Override
    public void LogOutNotice() {

    }

    @Override
    public void LoginNotice() {
        // After a login, a fresh auth code is fetched and a new check URL is loaded into the
        // WebView.
        getAuthCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in lazyLoad.
        BusManager.getInstance().RemoveBus(this);
    }

    @Override
    public boolean onBackPressed() {
        // The order is fixed: page history first, then the two background services, then the
        // double-press exit. While either service runs, back sends the user to the home screen
        // instead of leaving.
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        }else if(MCUtils.isServiceRunning(getActivity().getPackageName()+".service.DownLoadService",getActivity())){
            MCUtils.TS("后台下载游戏中...");
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }else if(MCUtils.isServiceRunning(getActivity().getPackageName()+".service.UpDataAppService",getActivity())){
            MCUtils.TS("后台下载更新中...");
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        } else {
            // Example: with exitTime 10000, a press at 11500 is 1500 ms later, so the process is
            // killed; a press at 13000 is 3000 ms later, so the prompt shows again and exitTime
            // becomes 13000.
            if(System.currentTimeMillis()-exitTime>2000){
                MCUtils.TS("再按一次退出应用");
                exitTime=System.currentTimeMillis();
                return true;
            }else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
        return super.onBackPressed();
    }

    /**
     * Methods the page's JavaScript can call; they run on a WebView background thread, so WebView
     * work is posted to the UI thread, through webview.post for reload and through jsHandler for
     * going back.
     */
    class JsInterface{
        @JavascriptInterface
        public void sy_small_login(){
            MCLog.w("LazyLoadFragment","页面调用了App去登录方法");
            // Opens the login screen only when no user is stored; otherwise the call only logs.
            if(SQLiteDbHelper.getUser()==null){
                startActivity(new Intent(getActivity(), LoginAccountActivity.class));
            }
        }

        @JavascriptInterface
        public void sy_small_serviceQQ(){
            MCLog.w("LazyLoadFragment","页面调用了跳转到客服");
            MCUtils.toQQChat(getActivity(), Constant.serverQQ);
        }


        @JavascriptInterface
        public void sy_small_reload(){
            MCLog.w("LazyLoadFragment","页面调用了刷新");
            // Posted because WebView methods must run on the UI thread, not on the bridge thread.
            webview.post(new Runnable() {
                @Override
                public void run() {
                    webview.reload();
                }
            });
        }

        @JavascriptInterface
        public void toBindPhone(){
            MCLog.e("LazyLoadFragment","执行了JS交互，绑定手机号");
            startActivity(new Intent(getActivity(), BindPhoneActivity.class));
        }

        @JavascriptInterface
        public void toBindMail(){
            MCLog.e("LazyLoadFragment","执行了JS交互，绑定邮箱");
            startActivity(new Intent(getActivity(), BindMailActivity.class));
        }

        @JavascriptInterface
        public void toCertificate(){
            MCLog.e("LazyLoadFragment","执行了JS交互，实名认证");
            startActivity(new Intent(getActivity(), AuthenticationActivity.class));
        }

        @JavascriptInterface
        public void toAddress(){
            MCLog.e("LazyLoadFragment","执行了JS交互，完善地址");
            startActivity(new Intent(getActivity(), MyAddressActivity.class));
        }

        @JavascriptInterface
        public void goBack(){
            MCLog.e("LazyLoadFragment","执行了JS交互，返回上一级");
            // Message 1 is the only value jsHandler acts on; it goes back only if the page has
            // history.
            jsHandler.sendEmptyMessage(1);
        }


    }

    }
