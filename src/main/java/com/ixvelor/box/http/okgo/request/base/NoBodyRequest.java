/*
 * Base for body-less requests such as GET: the url is rebuilt from the base url plus the url
 * parameters, only headers go onto a new okhttp builder, and no request body is produced.
 */
package com.ixvelor.box.http.okgo.request.base;

import com.ixvelor.box.http.okgo.HttpUtils;

import okhttp3.RequestBody;

/**
 * GET 类型的请求，自动将参数拼接到 url 后面
 */
@SuppressWarnings("unchecked")
public abstract class NoBodyRequest<T, R extends NoBodyRequest> extends Request<T, R> {
    private static final long serialVersionUID = 1200621102761691196L;

    public NoBodyRequest(String url) {
        super(url);
    }

    protected okhttp3.Request.Builder generateRequestBuilder(RequestBody requestBody) {
        url = HttpUtils.createUrlFromParams(baseUrl, params.urlParamsMap);
        return HttpUtils.appendHeaders(new okhttp3.Request.Builder(), headers);
    }

    @Override
    public RequestBody generateRequestBody() {
        return null;
    }
}
