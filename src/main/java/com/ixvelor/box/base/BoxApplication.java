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
