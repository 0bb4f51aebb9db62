/*
 * Forwards Aria download-task events to one GameDetActivity, one callback to one handler: onWait
 * and onPre keep their names, while start, running, resume, stop, cancel, fail and complete go to
 * taskStart, running, taskResume, taskStop, taskCancel, taskFail and taskComplete. setListener has
 * to supply the activity before any event arrives, because every callback calls through that
 * reference.
 */
package com.ixvelor.box.ui.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

/**
 * 将下载回调桥接到GameDetActivity的对应方法
 */
public final class GameDetActivity$$DownloadListenerProxy extends AptNormalTaskListener<com.arialyy.aria.core.task.DownloadTask> {
    /**
     * Set only by setListener through a cast, so passing anything other than a GameDetActivity
     * fails there with ClassCastException.
     */
    private GameDetActivity obj;

    @Override
    public void setListener(Object obj){
        this.obj = (GameDetActivity) obj;
    }

    @Override
    public void onWait(com.arialyy.aria.core.task.DownloadTask aria_download_task){
        obj.onWait(aria_download_task);
    }

    @Override
    public void onPre(com.arialyy.aria.core.task.DownloadTask aria_download_task){
        obj.onPre(aria_download_task);
    }

    @Override
    public void onTaskStart(com.arialyy.aria.core.task.DownloadTask aria_download_task){
        obj.taskStart(aria_download_task);
    }

    @Override
    public void onTaskRunning(com.arialyy.aria.core.task.DownloadTask aria_download_task){
        obj.running(aria_download_task);
    }

    @Override
    public void onTaskResume(com.arialyy.aria.core.task.DownloadTask aria_download_task){
        obj.taskResume(aria_download_task);
    }

    @Override
    public void onTaskStop(com.arialyy.aria.core.task.DownloadTask aria_download_task){
        obj.taskStop(aria_download_task);
    }

    @Override
    public void onTaskCancel(com.arialyy.aria.core.task.DownloadTask aria_download_task){
        obj.taskCancel(aria_download_task);
    }

    @Override
    public void onTaskFail(com.arialyy.aria.core.task.DownloadTask aria_download_task,Exception exception){
        obj.taskFail(aria_download_task);
    }

    @Override
    public void onTaskComplete(com.arialyy.aria.core.task.DownloadTask aria_download_task){
        obj.taskComplete(aria_download_task);
    }
}
