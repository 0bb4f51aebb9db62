/*
 * Gson fills these public fields from the body; JsonCallback compares code to SUCCESS and passes
 * data through typed as T.
 */
package com.ixvelor.box.http.okgo;

import java.io.Serializable;

/**
 * 接口回应的外层：{"code":200,"msg":"...","data":...}。code 200 为成功。
 */
public class McResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;

    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;
}
