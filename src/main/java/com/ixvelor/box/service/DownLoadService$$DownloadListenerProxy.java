/*
 * Adapts Aria's download task callbacks to DownLoadService: each callback is forwarded to the
 * matching package-private method of the service given to setListener, and the failure exception
 * is dropped. setListener must run before any callback arrives, since the service field starts
 * null.
 */
package com.ixvelor.box.service;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownLoadService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private DownLoadService service;

    public void onTaskStart(DownloadTask task){service.taskStart(task);}

    public void onPre(DownloadTask task){service.onPre(task);}

    public void onTaskStop(DownloadTask task){service.taskStop(task);}

    public void onWait(DownloadTask task){service.onWait(task);}

    public void onTaskResume(DownloadTask task){service.taskResume(task);}

    public void onTaskFail(DownloadTask task,Exception e){service.taskFail(task);}

    public void onTaskRunning(DownloadTask task){service.running(task);}

    public void onTaskCancel(DownloadTask task){service.taskCancel(task);}

    public void onTaskComplete(DownloadTask task){service.taskComplete(task);}

    public void setListener(Object t){service=(DownLoadService)t;}
}
