/*
 * Static getters and setters over the private "box_setting" preferences file. Each pair uses one
 * key: the getters return a default for a missing key (empty account, true for every flag), and
 * the setters write with apply.
 */
package com.ixvelor.box.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地设置。
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "box_setting";

    /**
     * Opened on every call; the framework keeps one instance per file name, so repeated opens are
     * cheap.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    //上次登录的账号
    public static String getLoginAccount(Context context) {
        return sp(context).getString("login_account", "");
    }

    public static void setLoginAccount(Context context, String account) {
        // apply commits to memory at once and writes to disk in the background, so a read right
        // after it already returns the new value.
        sp(context).edit().putString("login_account", account).apply();
    }

    //是否还要弹出隐私政策（首次启动为 true）
    public static boolean getShowAgreement(Context context) {
        return sp(context).getBoolean("show_agreement", true);
    }

    public static void setShowAgreement(Context context, boolean show) {
        sp(context).edit().putBoolean("show_agreement", show).apply();
    }

    //弹幕开关
    public static boolean getDanmu(Context context) {
        return sp(context).getBoolean("danmu", true);
    }

    public static void setDanmu(Context context, boolean on) {
        sp(context).edit().putBoolean("danmu", on).apply();
    }

    //是否显示引导页（首次启动为 true）
    public static boolean getShowGuild(Context context) {
        return sp(context).getBoolean("show_guild", true);
    }

    public static void setShowGuild(Context context, boolean show) {
        sp(context).edit().putBoolean("show_guild", show).apply();
    }
}
