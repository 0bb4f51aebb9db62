/*
 * Hands out request builders for a URL and keeps two lazily created shared objects, one
 * OkHttpClient and one main-thread Handler, both guarded by the class lock.
 */
package com.ixvelor.box.http.okgo;

import android.os.Handler;
import android.os.Looper;

import com.ixvelor.box.http.okgo.request.GetRequest;
import com.ixvelor.box.http.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 网络请求入口：OkGo.<T>post(url) 发表单，OkGo.<T>get(url) 发 GET。
 */
public class OkGo {

    /**
     * Built on first use and then shared by every caller, so all requests go through one client
     * and its connection pool.
     */
    private static OkHttpClient okHttpClient;
    private static Handler mainHandler;

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Allows 15 seconds to connect and 30 seconds for reads and for writes.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /** Callbacks run on the main thread. */
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
