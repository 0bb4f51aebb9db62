package com.ixvelor.box.http.okgo.callback;

import com.ixvelor.box.http.okgo.model.Response;

/**
 * 回调基类：convertResponse 在后台线程把 okhttp 的回应转成 T，onSuccess/onError 在主线程调用。
 */
public abstract class AbsCallback<T> {

    /** Throws when the answer is a failure; the exception then reaches onError. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
