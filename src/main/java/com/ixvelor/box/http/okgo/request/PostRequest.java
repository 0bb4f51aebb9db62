/*
 * POST request that encodes the collected parameters into the body and posts to the base URL. With
 * no file parameters, every text value becomes a url-encoded form field. With any file, the body
 * switches to multipart form data, holding text parts first and then file parts.
 */
package com.ixvelor.box.http.okgo.request;

import com.ixvelor.box.http.okgo.HttpUtils;
import com.ixvelor.box.http.okgo.request.base.Request;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST 表单请求；有文件参数时为 multipart。
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final long serialVersionUID = -6517633216839398040L;

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public RequestBody generateRequestBody() {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                // Each value is added separately, so a key with values [1,2] is sent as two fields
                // of the same name.
                for (String value : entry.getValue()) form.add(entry.getKey(), value);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) multipart.addFormDataPart(entry.getKey(), value);
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                // Every file part uses its own file name and the generic octet-stream type,
                // whatever the file holds.
                multipart.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        return multipart.build();
    }

    @Override
    protected okhttp3.Request.Builder generateRequestBuilder(RequestBody requestBody) {
        // Resetting url to baseUrl makes execute build the call against the unmodified address.
        url = baseUrl;
        return HttpUtils.appendHeaders(new okhttp3.Request.Builder(), headers).post(requestBody);
    }
}
