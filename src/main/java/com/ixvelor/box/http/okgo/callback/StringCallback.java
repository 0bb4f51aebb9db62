/*
 * Callback that converts a response into its full body text, or an empty string when the body is
 * missing.
 */
package com.ixvelor.box.http.okgo.callback;

/**
 * 回应体按文本返回。
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        okhttp3.ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }
}
