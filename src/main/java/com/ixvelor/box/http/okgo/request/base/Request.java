/*
 * Base of the fluent request builders, whose setters store parameters, headers and a tag and
 * return the subclass type for chaining. execute asks the subclass for a body and a builder, adds
 * the stored user's token when one exists, enqueues the call on the shared OkGo client and wraps
 * each outcome in a Response. Results are posted to the main thread and dropped if the tagged
 * Activity is destroyed or the tagged Fragment is no longer added.
 */
package com.ixvelor.box.http.okgo.request.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.callback.AbsCallback;
import com.ixvelor.box.http.okgo.model.HttpHeaders;
import com.ixvelor.box.http.okgo.model.HttpParams;
import com.ixvelor.box.http.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import okhttp3.Call;
import okhttp3.RequestBody;

/**
 * 请求基类：参数、请求头、tag，execute 异步执行并在主线程回调。
 * Every request carries the logged-in user's token in the header "token".
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> implements Serializable {
    private static final long serialVersionUID = -7174118653689916252L;

    protected String url;
    protected String baseUrl;
    /**
     * Transient, so the tag is left out when the request is serialized.
     */
    protected transient Object tag;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
        this.baseUrl = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        // An omitted flag means replace: params("a","2") overwrites a, while params("a","2",false)
        // appends a second value.
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public abstract RequestBody generateRequestBody();

    protected abstract okhttp3.Request.Builder generateRequestBuilder(RequestBody requestBody);

    public void execute(final AbsCallback<T> callback) {
        // The subclass builder is made before url(url) below is applied, because building it may
        // reset url, as PostRequest does.
        okhttp3.Request.Builder builder = generateRequestBuilder(generateRequestBody());
        DBUser user = SQLiteDbHelper.getUser();
        if (user != null && user.token != null) {
            // header() replaces any "token" value set earlier; with no stored user or no token,
            // the request goes out without it.
            builder.header("token", user.token);
        }
        okhttp3.Request request = builder.url(url).tag(tag).build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                Response<T> result;
                try {
                    // Non-2xx codes skip convertResponse and become an error that carries the
                    // status, e.g. 服务器错误(500).
                    if (!rawResponse.isSuccessful()) {
                        throw new IllegalStateException("服务器错误(" + rawResponse.code() + ")");
                    }
                    result = Response.success(callback.convertResponse(rawResponse));
                } catch (Throwable t) {
                    result = Response.error(t);
                } finally {
                    // Closing in finally releases the response whether conversion succeeded or
                    // threw.
                    rawResponse.close();
                }
                deliver(callback, result, result.getException() == null);
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response, final boolean success) {
        OkGo.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The tag is checked when this runnable runs on the main thread, not when the
                // response arrived.
                if (tag instanceof Activity && ((Activity) tag).isDestroyed()
                        || tag instanceof Fragment && !((Fragment) tag).isAdded()) {
                    return; // the screen the request was tagged with is gone
                }
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
