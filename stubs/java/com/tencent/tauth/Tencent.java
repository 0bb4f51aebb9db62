// Stand-in for the QQ sign-in/share SDK (com.tencent.tauth / com.tencent.connect), a sign-in service that is
// not rebuilt here: no QQ app is asked. login() answers the listener on the main thread with
// {"ret":0,"openid":...,"access_token":...,"expires_in":...}: an openid and a token made from the app id
// and the app's package name (the same for every login of the same app), never a real sign-in. A share
// is answered as complete. Until the app gives the SDK's consent step (setIsPermissionGranted(true),
// after the user agreed to the privacy policy), both are refused through the listener's onError. As no QQ activity is started, no activity result
// comes back: onActivityResultData and handleResultData have nothing to deliver.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tencent {
    public static final long EXPIRES_IN = 7776000L;

    private static boolean permissionGranted;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String appId;
    private final String packageName;
    private String openId;
    private String accessToken;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.packageName = context.getPackageName();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** Answers the listener's onError when the consent step was not given; true if it did. */
    private boolean refused(final IUiListener listener) {
        if (permissionGranted) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(new UiError(-1, "用户未同意隐私协议", null));
                }
            }
        });
        return true;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        if (refused(listener)) {
            return -1;
        }
        openId = hash("openid:" + appId + ":" + packageName);
        accessToken = hash("token:" + appId + ":" + packageName + ":" + scope);
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("openid", openId);
            answer.put("access_token", accessToken);
            answer.put("expires_in", EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(answer);
            }
        });
        return 0;
    }



    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private void share(Bundle params, final IUiListener listener) {
        if (refused(listener)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    JSONObject answer = new JSONObject();
                    try {
                        answer.put("ret", 0);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    listener.onComplete(answer);
                }
            }
        });
    }


    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static void handleResultData(Intent data, IUiListener listener) {
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
