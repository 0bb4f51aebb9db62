/*
 * Builds and creates the app's storage directories. Every public getter goes through getDir.
 * getDir uses the external Android/data/<package> area when external storage is mounted, falls
 * back to the internal cache directory otherwise, and creates the folder on demand. It reads
 * MCUtils.con, so calling any getter while that is null throws.
 */
package com.ixvelor.box.tools;

import android.os.Environment;

import java.io.File;

public class FileTools {

    private static FileTools fileTools;

    public static FileTools getInstance() {
        if (fileTools == null) {
            fileTools = new FileTools();
        }
        return fileTools;
    }

    //获取头像文件夹
    public File getIconDir() {
        return getDir("icon");
    }

    //获取下载文件夹
    public File getDownDir() {
        return getDir("ApkDownLoad");
    }

    //获取更新的app文件夹
    public File getUpDataAppDir() {
        return getDir("UpDataApp");
    }

    //获取游戏路径
    public String getGamePath(String game_id) {
        // For game_id "42" on mounted storage, the result ends in .../ApkDownLoad/42.apk.
        return getDir("ApkDownLoad").getAbsolutePath() + "/" + game_id + ".apk";
    }


    private File getDir(String str) {
        StringBuilder sb = new StringBuilder();
        if (isSDAvailable()) {
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            sb.append(File.separator);
            sb.append("Android");
            sb.append(File.separator);
            sb.append("data");
            sb.append(File.separator);
            sb.append(MCUtils.con.getPackageName());
            sb.append(File.separator);
            sb.append(str);
        } else {
            // In this fallback the subfolder name str is not appended. The icon, download and
            // update getters then all return the same cache directory.
            sb.append(MCUtils.con.getCacheDir().getAbsolutePath());
        }
        String path = sb.toString();
        File f = new File(path);
        // The result of mkdirs is not checked, so the returned File may not exist if creation
        // failed.
        if (!f.exists() || !f.isDirectory()) {
            f.mkdirs();
        }
        return f;
    }

    //判断是否存在内存卡
    public static boolean isSDAvailable() {
        boolean isAvailable = false;
        // Only MEDIA_MOUNTED counts as available; read-only and all other states give false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            isAvailable = true;
        } else {
            isAvailable = false;
        }
        return isAvailable;
    }


}
