/*
 * Lazily created, process-wide holder of a single status int. It stays STATUS_RECYCLE until
 * setAppStatus changes it, and getInstance creates the instance on its first call.
 */
package com.ixvelor.box.tools;

/**
 * App 状态：进程新建时为 STATUS_RECYCLE，启动页设为 STATUS_NORMAL。
 */
public class AppStatusManager {

    private static AppStatusManager instance;

    private int appStatus = AppStatus.STATUS_RECYCLE;

    public static AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
