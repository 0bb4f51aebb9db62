/*
 * Helpers for building okhttp requests: one turns a parameter map into a URL-encoded query string,
 * and the other copies a header map onto a request builder.
 */
package com.ixvelor.box.http.okgo;

import com.ixvelor.box.http.okgo.model.HttpHeaders;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class HttpUtils {

    /** Appends the params to the url as an encoded query. */
    public static String createUrlFromParams(String url, Map<String, List<String>> params) {
        if (params == null || params.isEmpty()) return url;
        StringBuilder sb = new StringBuilder(url);
        // Uses '&' when the url already has a query, so "a?x=1" with k=[v1,v2] becomes
        // "a?x=1&k=v1&k=v2".
        sb.append(url.indexOf('?') >= 0 ? '&' : '?');
        try {
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    // URLEncoder applies form encoding, so a space becomes '+', and a key with
                    // several values is repeated once per value.
                    sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(value, "UTF-8")).append('&');
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        // Drops the final '&'. If every value list was empty, it drops the added '?' or '&'
        // instead, returning the url unchanged.
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }

    public static okhttp3.Request.Builder appendHeaders(okhttp3.Request.Builder builder, HttpHeaders headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                // header replaces any earlier value with the same name rather than adding a second
                // one.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }
}
