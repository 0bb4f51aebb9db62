/*
 * Static helpers that start QQ or WeChat login and sharing through the Tencent SDKs. Login results
 * come back asynchronously: QQ through the caller's QQListener, WeChat through the state string
 * chosen here. QQ share results go to one shared toast listener, while WeChat sharing gets no
 * callback in this class.
 */
package com.ixvelor.box.third;

import android.app.Activity;
import android.os.Bundle;

import com.ixvelor.box.tools.MCBus;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.LoginPhoneActivity;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * QQ、微信的登录与分享。
 */
public class ThirdUtils {

    /** 在 QQ 互联、微信开放平台登记的应用 id */
    public static final String QQ_APP_ID = "101900000";
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * QQ 授权登录，结果经 listener 回到登录页；返回的 Tencent 供 onActivityResult 使用。
     */
    public static Tencent QQLogin(Activity activity, QQListener listener) {
        Tencent tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
        // Login starts on the given Activity, and the listener then receives onComplete, onError
        // or onCancel.
        tencent.login(activity, "all", listener);
        return tencent;
    }

    /**
     * 微信授权登录。state 带上发起页面的 MCBus 标签，WXEntryActivity 按它把结果送回。
     */
    public static void WXLogin(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, false);
        // The app is registered before the install check, so registration happens even when WeChat
        // is missing.
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            MCUtils.TS("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Any Activity other than LoginPhoneActivity is treated as the account login page.
        req.state = activity instanceof LoginPhoneActivity ? MCBus.Login_wx_ok_for_PHONE : MCBus.Login_wx_ok_for_ACCOUNT;
        api.sendReq(req);
    }

    /**
     * 分享到 QQ 好友（toFriend 为 true）或 QQ 空间。
     */
    public static void QQShare(Activity activity, String title, String msg, String url, String iconUrl, boolean toFriend) {
        Tencent tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
        Bundle params = new Bundle();
        // Friend and Qzone shares use different key sets: the friend share takes one image URL,
        // while Qzone takes a list.
        if (toFriend) {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, msg);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, iconUrl);
            tencent.shareToQQ(activity, params, shareListener);
        } else {
            params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
            params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
            params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, msg);
            params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
            ArrayList<String> images = new ArrayList<>();
            // Qzone receives the single icon as a one-element list.
            images.add(iconUrl);
            params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
            tencent.shareToQzone(activity, params, shareListener);
        }
    }

    /**
     * 分享网页到微信好友（toSession 为 true）或朋友圈。
     */
    public static void WXShare(Activity activity, String title, String msg, String url, String iconUrl, boolean toSession) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        // Without WeChat installed, the share stops after a toast.
        if (!api.isWXAppInstalled()) {
            MCUtils.TS("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = msg;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp gives each share its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // When toSession is false, the page goes to the Moments timeline instead of a chat.
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * One static listener serves every QQ and Qzone share and only shows a toast for each outcome.
     */
    private static final IUiListener shareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            MCUtils.TS("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            MCUtils.TS("分享失败," + uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            MCUtils.TS("取消分享");
        }
    };
}
