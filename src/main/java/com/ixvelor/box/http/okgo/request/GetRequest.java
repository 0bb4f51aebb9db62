/*
 * GET request that only fixes the self type for NoBodyRequest, so chained setters return
 * GetRequest<T>.
 */
package com.ixvelor.box.http.okgo.request;

import com.ixvelor.box.http.okgo.request.base.NoBodyRequest;

/**
 * GET 请求，参数拼在 url 后面。
 */
public class GetRequest<T> extends NoBodyRequest<T, GetRequest<T>> {
    private static final long serialVersionUID = 6040640960391418453L;

    public GetRequest(String url) {
        super(url);
    }
}
