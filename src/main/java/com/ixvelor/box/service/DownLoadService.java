/*
 * Foreground service that downloads game packages through Aria and mirrors each task's state into
 * the game database. onStartCommand records the game id and download url in two parallel lists,
 * then creates or resumes an Aria task. Aria callbacks, delivered once onCreate registers the
 * service, find the game by matching the task key against the stored urls and write a status
 * value. After stop, cancel, failure or completion the service checks all stored games and stops
 * itself when none is still active.
 */
package com.ixvelor.box.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.db.DBGame;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.tools.FileTools;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DownLoadService extends Service {
    private static final String TAG = "DownLoadService";

    private NotificationManager notificationManager;
    private Notification notification;

    /**
     * Parallel to urlList: index i pairs a game id with the url last started for it; the shown
     * code never removes entries.
     */
    ArrayList<String> idList = new ArrayList<String>();
    ArrayList<String> urlList = new ArrayList<String>();


    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this service for Aria callbacks, which reach the status methods below; undone
        // in onDestroy.
        Aria.download(this).register();
        SettingNotice();
    }

    /**
     * Builds the ongoing notification and promotes the service to foreground with id 1, the same
     * id cancelled in onDestroy. On Android O and above the "foreground" channel must exist, so it
     * is created before startForeground.
     */
    private void SettingNotice() {
        Intent intent = new Intent();
        intent.putExtra("pos", 1);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notification = new NotificationCompat.Builder(this, "foreground")
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText("正在下载游戏中...")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.app_icon)
                .setContentIntent(pendingIntent)
                .build();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //只在Android O之上需要渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("foreground","foregroundName", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no download to start, so nothing is recorded.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        String downLoadURL = intent.getStringExtra("url");
        String id = intent.getStringExtra("id");
        String taskid = intent.getStringExtra("taskid");
        MCLog.e(TAG, "url = " + downLoadURL + "，id = " + id + "，taskid + " + taskid);

        // Rejects ids whose apk path resolves outside the download directory, e.g. id "../x" gives
        // a canonical path one level above downDir.
        String downDir = String.valueOf(FileTools.getInstance().getDownDir());
        if (!isInsideDir(downDir, downDir + "/" + id + ".apk")) {
            MCLog.e(TAG, "invalid id = " + id);
            return super.onStartCommand(intent, flags, startId);
        }

        // Starting the same id again keeps one entry and replaces its url, so callbacks match the
        // newest url.
        int index = idList.indexOf(id);
        if (index < 0) {
            idList.add(id);
            urlList.add(downLoadURL);
        } else {
            urlList.set(index, downLoadURL);
        }

        // An empty taskid means no Aria task is stored yet, so one is created writing to
        // downDir/id.apk; otherwise the stored id is parsed and that task is resumed.
        if (taskid.equals("")) {
            long task_id = Aria.download(this)
                    .load(downLoadURL)
                    .setFilePath(FileTools.getInstance().getDownDir() + "/" + id + ".apk")
                    .create();

            MCLog.w("安装包下载存放路径",FileTools.getInstance().getDownDir() + "/" + id + ".apk");

            MCLog.w(TAG, "生成的task_id = " + task_id);
            // Only a valid id (not -1) is saved to the game's row, so a later start can resume
            // instead of recreating.
            if (task_id != -1) {
                DBGame dbGame = SQLiteDbHelper.getGame(id);
                dbGame.taskid = "" + task_id;
                SQLiteDbHelper.addGame(dbGame);
            }
        } else {
            long task_id = Long.parseLong(taskid);
            Aria.download(this).load(task_id).resume();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Compares canonical paths, which resolve ".." and links. The separator is appended so that,
     * for base /d/down, a sibling such as /d/down2/x.apk is not accepted.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Each status method finds games whose stored url equals the task key and saves a status value
     * to their row; several ids sharing one url are all updated.
     */
    void onWait(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>wait ==> " + task.getDownloadEntity().getFileName());
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).equals(task.getKey())) {
                DBGame dbGame = SQLiteDbHelper.getGame(idList.get(i));
                dbGame.status = 7;
                SQLiteDbHelper.addGame(dbGame);
            }
        }
    }

    protected void onPre(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>onPre");
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).equals(task.getKey())) {
                DBGame dbGame = SQLiteDbHelper.getGame(idList.get(i));
                dbGame.status = 8;
                SQLiteDbHelper.addGame(dbGame);
            }
        }
    }

    void taskStart(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>onStart");
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).equals(task.getKey())) {
                DBGame dbGame = SQLiteDbHelper.getGame(idList.get(i));
                dbGame.status = 4;
                SQLiteDbHelper.addGame(dbGame);
            }
        }
    }

    /**
     * Progress callbacks only log; nothing is written to the database.
     */
    protected void running(DownloadTask task) {
        MCLog.w(TAG, "下载状态===>running");
    }

    void taskResume(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskResume");
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).equals(task.getKey())) {
                DBGame dbGame = SQLiteDbHelper.getGame(idList.get(i));
                dbGame.status = 4;
                SQLiteDbHelper.addGame(dbGame);
            }
        }
    }

    void taskStop(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskStop");
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).equals(task.getKey())) {
                DBGame dbGame = SQLiteDbHelper.getGame(idList.get(i));
                dbGame.status = 1;
                SQLiteDbHelper.addGame(dbGame);
            }
        }
        isStop();
    }

    void taskCancel(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskCancel");
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).equals(task.getKey())) {
                SQLiteDbHelper.deleteGame(idList.get(i));
                // Cancels the Aria task by its entity id after the game row is deleted.
                Aria.download(this).load(task.getDownloadEntity().getId()).cancel();
            }
        }
        isStop();
    }

    void taskFail(DownloadTask task) {
        try {
            MCLog.e(TAG, "下载状态===>taskFail");
            // Shows a toast when there is no network; the status is updated either way.
            if (!NetworkUtils.isConnected()) {
                MCUtils.TS("网络异常请检查网络");
            }

            for (int i = 0; i < urlList.size(); i++) {
                String key = urlList.get(i);
                // Matches on the download entity's key rather than task.getKey(); a null task
                // updates nothing.
                if (task != null && key.equals(task.getDownloadEntity().getKey())) {
                    DBGame dbGame = SQLiteDbHelper.getGame(idList.get(i));
                    dbGame.status = 5;
                    SQLiteDbHelper.addGame(dbGame);
                }
            }
            isStop();
        } catch (Exception e) {
            MCLog.e(TAG, "下载异常：" + e.toString());
            isStop();
        }
    }

    void taskComplete(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskComplete ==> ");
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).equals(task.getKey())) {
                String fileNme = idList.get(i);
                String gamePath = FileTools.getInstance().getGamePath(fileNme);
                DBGame dbGame = SQLiteDbHelper.getGame(fileNme);
                dbGame.status = 2;
                // The package name is read from the finished apk before installation starts.
                dbGame.packageName = MCUtils.getPackageName(gamePath);
                SQLiteDbHelper.addGame(dbGame);

                //安装
                MCUtils.installAPK(gamePath);
            }
        }
        isStop();
    }

    /**
     * Scans every game in the database, not only those in urlList; any game with status 4, 7 or 8
     * (set by start or resume, wait and pre) keeps the service running.
     */
    private void isStop() {
        boolean stop = true;
        ArrayList<DBGame> all = SQLiteDbHelper.getAllGame();
        for (int i = 0; i < all.size(); i++) {
            DBGame dbGame = all.get(i);
            if (dbGame.status == 4 || dbGame.status == 7 || dbGame.status == 8) {
                stop = false;
                break;
            }
        }
        if (stop) {
            MCLog.e(TAG, "结束下载服务");
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from Aria and removes the foreground notification with id 1.
        Aria.download(this).unRegister();
        if (notificationManager != null) {
            notificationManager.cancel(1);
        }
    }
}
