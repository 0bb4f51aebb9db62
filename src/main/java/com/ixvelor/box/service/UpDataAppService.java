/*
 * Foreground service that downloads an APK from the "url" intent extra on a worker thread, saving
 * it into the update folder as updata.apk. Back on the main thread it then starts installation or
 * shows a failure toast, and stops itself. The downloading flag is read and reset only on the main
 * thread, so start commands that arrive during a download do nothing.
 */
package com.ixvelor.box.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.ixvelor.box.R;
import com.ixvelor.box.tools.FileTools;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包到 更新文件夹/updata.apk，下载完成后调起安装
 */
public class UpDataAppService extends Service {
    private static final String TAG = "UpDataAppService";

    private NotificationManager notificationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean downloading = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification = new NotificationCompat.Builder(this, "foreground")
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText("正在下载更新中...")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.app_icon)
                .build();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android O, the "foreground" channel must exist before the notification built above
        // can be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("foreground", "foregroundName", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Notification id 2; running in the foreground keeps the service alive while the download
        // runs.
        startForeground(2, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra("url");
        // A null intent, a missing url or a running download ends the command without starting any
        // work.
        if (url == null || downloading) {
            return START_NOT_STICKY;
        }
        downloading = true;
        final String filePath = FileTools.getInstance().getUpDataAppDir() + "/updata.apk";
        MCUtils.TS("开始下载更新包...");
        new Thread() {
            @Override
            public void run() {
                boolean ok = download(url, filePath);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reset before installing, so a later start command can begin a new
                        // download.
                        downloading = false;
                        if (ok) {
                            MCUtils.installAPK(filePath);
                        } else {
                            MCUtils.TS("更新包下载失败，请稍候再试");
                        }
                        // Removes the notification and then stops the service; START_NOT_STICKY
                        // keeps the system from restarting it afterwards.
                        stopForeground(true);
                        stopSelf();
                    }
                });
            }
        }.start();
        return START_NOT_STICKY;
    }

    private boolean download(String url, String filePath) {
        File file = new File(filePath);
        // A fresh client is made for each download; try-with-resources closes the response on
        // every path.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                MCLog.e(TAG, "下载失败：" + response.code());
                return false;
            }
            // FileOutputStream overwrites any earlier updata.apk; bytes are copied in 8 KB chunks
            // until read returns -1.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            return true;
        } catch (Exception e) {
            MCLog.e(TAG, "下载异常：" + e.toString());
            // A failure during the copy deletes the partial file so that no broken APK stays
            // behind.
            file.delete();
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
