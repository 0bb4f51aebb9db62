package com.ixvelor.box.base;

import android.app.Application;

import com.ixvelor.box.tools.MCUtils;

import java.lang.reflect.Method;

/**
 * Sets the application context for MCUtils and registers the BusUtils receivers once per process.
 */
public class BoxApplication extends Application {

    private static boolean busesRegistered;

    @Override
    public void onCreate() {
        super.onCreate();
        MCUtils.con = getApplicationContext();
        registerBuses();
    }

    /**
     * utilcode's BusUtils delivers only to buses registered by its Gradle plugin, which this build
     * lacks: every @BusUtils.Bus receiver is registered here instead, one line each.
     */
    public static synchronized void registerBuses() {
        if (busesRegistered) return;
        busesRegistered = true;
        // bus(tag, receiver class, method, param type or "", param name or "", sticky, thread mode, priority);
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
        try {
            Method m = com.blankj.utilcode.util.BusUtils.class.getDeclaredMethod("registerBus4Test", String.class,
                    String.class, String.class, String.class, String.class, boolean.class, String.class, int.class);
            m.setAccessible(true);
            m.invoke(null, tag, className, funName, paramType, paramName, sticky, threadMode, priority);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
