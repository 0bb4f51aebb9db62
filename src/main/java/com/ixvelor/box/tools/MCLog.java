/*
 * Debug-only logging: each call prefixes the tag with a fixed app label and writes only while
 * HttpCom.isDebug is true.
 */
package com.ixvelor.box.tools;

import android.util.Log;

import com.ixvelor.box.http.HttpCom;

public class MCLog {

    private static String TAG = "旗舰App8.0---";

    public static void e(String tag, String msg) {
        if (HttpCom.isDebug)
            Log.e(TAG + tag, msg);
    }

    public static void w(String tag, String msg) {
        if (HttpCom.isDebug)
            Log.w(TAG + tag, msg);
    }
}
