package com.ixvelor.box.tools;

/**
 * App 的状态，
 * STATUS_RECYCLE：App 将所有资源回收的状态
 * <p>
 * STATUS_NORMAL： App 正常可使用的状态
 */
public class AppStatus {

    /**
     * The two values are distinct and nonzero, so an int left at its default 0 matches neither
     * state.
     */
    public static final int STATUS_RECYCLE = -1;    // App 彻底被回收
    public static final int STATUS_NORMAL = 1;    // App 正常状态


}
