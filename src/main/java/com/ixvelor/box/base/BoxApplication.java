/*
 * When the process starts, stores the application context in MCUtils.con for code such as the
 * adapters' image loads. It then registers each BusUtils receiver by tag, class name and method
 * name. registerBuses runs the registrations at most once per process, guarded by a static flag
 * under the class lock. bus reaches the library's package-private registration method through
 * reflection.
 */
package com.ixvelor.box.base;

import android.app.Application;

import com.ixvelor.box.tools.MCUtils;

import java.lang.reflect.Method;

/**
 * Sets the application context for MCUtils and registers the BusUtils receivers once per process.
 */
public class BoxApplication extends Application {

    /**
     * Static, so the flag lasts for the whole process, not for one Application instance.
     */
    private static boolean busesRegistered;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before registerBuses and before any activity starts, so MCUtils.con is set by
        // the time adapters bind rows.
        MCUtils.con = getApplicationContext();
        registerBuses();
    }

    /**
     * utilcode's BusUtils delivers only to buses registered by its Gradle plugin, which this build
     * lacks: every @BusUtils.Bus receiver is registered here instead, one line each.
     */
    public static synchronized void registerBuses() {
        if (busesRegistered) return;
        // Set before any registration runs. If one bus call throws part way, the remaining lines
        // are skipped and a later call returns here without retrying.
        busesRegistered = true;
        // bus(tag, receiver class, method, param type or "", param name or "", sticky, thread mode, priority);
        // Home game page: the 手游/H5 switch (HomeTopTtitleView.setBtnStyle) reloads each list.
        bus("TOP_SY", "com.ixvelor.box.ui.fragment.HomeGameFragment", "topSY", "", "", false, "POSTING", 0);
        bus("TOP_H5", "com.ixvelor.box.ui.fragment.HomeGameFragment", "topH5", "", "", false, "POSTING", 0);
        bus("TOP_TJ_SY", "com.ixvelor.box.ui.fragment.GameRecommendFragment", "topSY", "", "", false, "POSTING", 0);
        bus("TOP_TJ_H5", "com.ixvelor.box.ui.fragment.GameRecommendFragment", "topH5", "", "", false, "POSTING", 0);
        bus("TOP_ZK_SY", "com.ixvelor.box.ui.fragment.GameDiscountFragment", "topSY", "", "", false, "POSTING", 0);
        bus("TOP_ZK_H5", "com.ixvelor.box.ui.fragment.GameDiscountFragment", "topH5", "", "", false, "POSTING", 0);
        bus("TOP_KF_JR_SY", "com.ixvelor.box.ui.fragment.HomeServerTodayFragment", "topSY", "", "", false, "POSTING", 0);
        bus("TOP_KF_JR_H5", "com.ixvelor.box.ui.fragment.HomeServerTodayFragment", "topH5", "", "", false, "POSTING", 0);
        bus("TOP_KF_JJ_SY", "com.ixvelor.box.ui.fragment.HomeServerAfterFragment", "topSY", "", "", false, "POSTING", 0);
        bus("TOP_KF_JJ_H5", "com.ixvelor.box.ui.fragment.HomeServerAfterFragment", "topH5", "", "", false, "POSTING", 0);
        bus("TOP_KF_YK_SY", "com.ixvelor.box.ui.fragment.HomeServerAlreadyFragment", "topSY", "", "", false, "POSTING", 0);
        bus("TOP_KF_YK_H5", "com.ixvelor.box.ui.fragment.HomeServerAlreadyFragment", "topH5", "", "", false, "POSTING", 0);
        bus("TOP_PH_SY", "com.ixvelor.box.ui.fragment.HomeRankingChildFragment", "topSY", "", "", false, "POSTING", 0);
        bus("TOP_PH_H5", "com.ixvelor.box.ui.fragment.HomeRankingChildFragment", "topH5", "", "", false, "POSTING", 0);
        // The title view itself also receives the 手游/H5 pair, under its own TOP_TOP tags.
        bus("TOP_TOP_SY", "com.ixvelor.box.ui.view.HomeTopTtitleView", "topSY", "", "", false, "POSTING", 0);
        bus("TOP_TOP_H5", "com.ixvelor.box.ui.view.HomeTopTtitleView", "topH5", "", "", false, "POSTING", 0);
        bus("TOP_GIFT_SY", "com.ixvelor.box.ui.fragment.GameGiftFragment", "topSY", "", "", false, "POSTING", 0);
        bus("TOP_GIFT_H5", "com.ixvelor.box.ui.fragment.GameGiftFragment", "topH5", "", "", false, "POSTING", 0);
        bus("TOP_FL_SY", "com.ixvelor.box.ui.fragment.GameClassFragment", "topSY", "", "", false, "POSTING", 0);
        bus("TOP_FL_H5", "com.ixvelor.box.ui.fragment.GameClassFragment", "topH5", "", "", false, "POSTING", 0);
        // The fully qualified parameter type shared by the four login receivers below.
        String third = "com.ixvelor.box.third.ThirdLoginBean";
        // These four pass a parameter type and name and use MAIN. Every other line passes "" for
        // both and uses POSTING. The parameter name differs per receiver and is given exactly as
        // each line states it.
        bus("Login_qq_ok_for_ACCOUNT", "com.ixvelor.box.ui.activity.LoginAccountActivity", "QQLoginOk", third, "thirdLoginBean", false, "MAIN", 0);
        bus("Login_wx_ok_for_ACCOUNT", "com.ixvelor.box.ui.activity.LoginAccountActivity", "WXLoginOk", third, "thirdLoginBean", false, "MAIN", 0);
        bus("Login_qq_ok_for_PHONE", "com.ixvelor.box.ui.activity.LoginPhoneActivity", "QQLoginOk", third, "qqBean", false, "MAIN", 0);
        bus("Login_wx_ok_for_PHONE", "com.ixvelor.box.ui.activity.LoginPhoneActivity", "WXLoginOk", third, "wxBean", false, "MAIN", 0);
        // 我的游戏：管理模式、有无数据、删除后退出管理
        bus("MY_GAME_MANGER", "com.ixvelor.box.ui.fragment.MyGameDownFragment", "Show", "", "", false, "POSTING", 0);
        bus("MY_GAME_CANCEL", "com.ixvelor.box.ui.fragment.MyGameDownFragment", "Hind", "", "", false, "POSTING", 0);
        bus("MY_COLLECT_MANGER", "com.ixvelor.box.ui.fragment.MyGameCollectFragment", "Show", "", "", false, "POSTING", 0);
        bus("MY_COLLECT_CANCEL", "com.ixvelor.box.ui.fragment.MyGameCollectFragment", "Hind", "", "", false, "POSTING", 0);
        bus("MY_DOWN_HAVE_DATA", "com.ixvelor.box.ui.activity.MyGameActivity", "haveDwonData", "", "", false, "POSTING", 0);
        bus("MY_DOWN_NO_DATA", "com.ixvelor.box.ui.activity.MyGameActivity", "noDwonData", "", "", false, "POSTING", 0);
        bus("MY_COLLECT_HAVE_DATA", "com.ixvelor.box.ui.activity.MyGameActivity", "haveCollectData", "", "", false, "POSTING", 0);
        bus("MY_COLLECT_NO_DATA", "com.ixvelor.box.ui.activity.MyGameActivity", "noCollectData", "", "", false, "POSTING", 0);
        // Class and method names are plain strings, so renaming a receiver class or method also
        // needs the matching line here changed, or that tag will not reach it.
        bus("BTN_DELETE", "com.ixvelor.box.ui.activity.MyGameActivity", "BusMethod", "", "", false, "POSTING", 0);
        // 视频：推荐/赞切换、视频页显示、弹幕开关、点赞后刷新赞列表
        bus("VIDEO_TJ_S", "com.ixvelor.box.ui.fragment.HomeVideoTJFragment", "chooseTJ", "", "", false, "POSTING", 0);
        bus("VIDEO_TJ_N", "com.ixvelor.box.ui.fragment.HomeVideoTJFragment", "chooseDZ", "", "", false, "POSTING", 0);
        bus("DANMU_ON", "com.ixvelor.box.ui.fragment.HomeVideoTJFragment", "danmuOn", "", "", false, "POSTING", 0);
        bus("DANMU_OFF", "com.ixvelor.box.ui.fragment.HomeVideoTJFragment", "danmuOff", "", "", false, "POSTING", 0);
        bus("VIDEO_S", "com.ixvelor.box.ui.fragment.HomeVideoFragment", "showVideo", "", "", false, "POSTING", 0);
        bus("REFRESH_VIEDOS_DZ", "com.ixvelor.box.ui.fragment.HomeVideoDZFragment", "refresh", "", "", false, "POSTING", 0);
    }

    /** BusUtils.registerBus4Test, which is package-private. */
    static void bus(String tag, String className, String funName, String paramType, String paramName,
                    boolean sticky, String threadMode, int priority) {
        // The lookup names all eight parameter types in the same order as the invoke arguments. A
        // change in the library's signature makes getDeclaredMethod throw.
        try {
            Method m = com.blankj.utilcode.util.BusUtils.class.getDeclaredMethod("registerBus4Test", String.class,
                    String.class, String.class, String.class, String.class, boolean.class, String.class, int.class);
            // Needed because the method is package-private. invoke gets null as its target because
            // the method is static.
            m.setAccessible(true);
            m.invoke(null, tag, className, funName, paramType, paramName, sticky, threadMode, priority);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including an exception thrown inside the target, is rethrown
            // unchecked, so it propagates out of onCreate instead of leaving buses silently
            // unregistered.
            throw new IllegalStateException(e);
        }
    }
}
