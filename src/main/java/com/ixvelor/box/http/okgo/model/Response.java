/*
 * Result holder that the two factories fill with either a body or an exception. Failure is told
 * apart by a non-null exception, because success(null) leaves both fields null.
 */
package com.ixvelor.box.http.okgo.model;

/**
 * 一次请求的结果：成功时 body() 为转换后的数据，失败时 getException() 为原因。
 */
public final class Response<T> {

    private T body;
    private Throwable exception;

    public static <T> Response<T> success(T body) {
        Response<T> response = new Response<>();
        response.body = body;
        return response;
    }

    public static <T> Response<T> error(Throwable exception) {
        Response<T> response = new Response<>();
        response.exception = exception;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

}
