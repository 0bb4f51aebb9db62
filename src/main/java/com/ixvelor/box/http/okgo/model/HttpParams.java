/*
 * Collects text and file parameters in insertion order for request subclasses to encode. A text
 * key may hold several values, while each file key holds exactly one file.
 */
package com.ixvelor.box.http.okgo.model;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 请求参数：普通键值对和文件，按加入顺序保存。
 */
public class HttpParams implements Serializable {
    private static final long serialVersionUID = 7369819159227055048L;

    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /** isReplace (default true) drops the key's earlier values. */
    public void put(String key, String value, boolean isReplace) {
        if (key == null || value == null) return;
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        // Replacing keeps the key's original position; e.g. put("a","1",true) then
        // put("a","2",false) gives a=[1,2], and a later put("a","3",true) gives a=[3].
        if (isReplace) values.clear();
        values.add(value);
    }

    public void put(String key, File file) {
        if (key == null || file == null) return;
        // Each call replaces the key's earlier file list with a new one-element list.
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParamsMap.put(key, files);
    }
}
