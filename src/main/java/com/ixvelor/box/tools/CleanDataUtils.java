/*
 * Sums and empties the app's internal and external cache directories. Sizes come from a recursive
 * walk and are formatted with two decimals in the largest unit that fits.
 */
package com.ixvelor.box.tools;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理（内部和外部缓存目录）。
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // A missing external cache directory counts as zero.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += getFolderSize(f);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children are emptied first because a directory deletes only when it is empty; the
            // cache roots themselves are kept.
            if (f.isDirectory()) deleteContents(f);
            f.delete();
        }
    }

    private static String getFormatSize(double size) {
        double kb = size / 1024;
        // Under 1024 bytes the result is "0K"; e.g. 1536 bytes gives 1.50KB and 5242880 gives
        // 5.00MB.
        if (kb < 1) return "0K";
        double mb = kb / 1024;
        if (mb < 1) return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        double gb = mb / 1024;
        if (gb < 1) return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
