/*
 * Parses the body with one shared Gson into the type argument found on the subclass chain, then
 * checks the envelope when that type is McResponse. Any exception thrown here is treated the way
 * AbsCallback describes.
 */
package com.ixvelor.box.http.okgo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvelor.box.http.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把 JSON 回应转成 T（由子类的泛型参数决定，如 McResponse<LoginBean>）。
 * An envelope whose code is not 200 is a failure: its msg reaches onError as the exception's
 * message.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        okhttp3.ResponseBody body = response.body();
        if (body == null) throw new IllegalStateException("服务器无数据返回");
        Type type = getType();
        // charStream decodes with the charset from the response's content type and falls back to
        // UTF-8.
        T result = GSON.fromJson(body.charStream(), type);
        if (result == null) throw new IllegalStateException("服务器无数据返回");
        if (result instanceof McResponse) {
            McResponse<?> mcResponse = (McResponse<?>) result;
            if (mcResponse.code != McResponse.SUCCESS) {
                throw new IllegalStateException(mcResponse.msg == null ? "请求失败(" + mcResponse.code + ")" : mcResponse.msg);
            }
        }
        return result;
    }

    private Type getType() {
        Class<?> cls = getClass();
        // Climbs to the class whose direct superclass is JsonCallback. For B extends A and A
        // extends JsonCallback<McResponse<LoginBean>>, it stops at A and yields
        // McResponse<LoginBean>.
        while (cls != null && cls.getSuperclass() != JsonCallback.class) {
            cls = cls.getSuperclass();
        }
        if (cls != null && cls.getGenericSuperclass() instanceof ParameterizedType) {
            return ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
        }
        // Reached when that class extends JsonCallback raw, without a type argument; the body is
        // then parsed as McResponse<Object>.
        return new TypeToken<McResponse<Object>>() {
        }.getType();
    }
}
