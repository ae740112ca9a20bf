/*
 * Measures a directory tree by summing file lengths recursively and formats the total in KB, MB or
 * GB. It also clears the app's internal and external cache directories and Glide's in-memory
 * cache.
 */
package com.syririo.linahu.aliuser.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 本地缓存（主要是图片）的大小与清理
 */
public class CacheUtil {

    /**
     * 目录总大小，如 "12.5KB"、"3.2MB"
     */
    public static String getCacheSize(File file) {
        // Example: 12800 bytes is 12.5 kb, printed as "12.5KB"; 3355443 bytes is 3276.8 kb,
        // printed as "3.2MB".
        double kb = size(file) / 1024.0;
        if (kb < 1024) return String.format("%.1fKB", kb);
        if (kb < 1024 * 1024) return String.format("%.1fMB", kb / 1024);
        return String.format("%.1fGB", kb / 1024 / 1024);
    }

    public static void clearCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
        Glide.get(context).clearMemory();
    }

    private static long size(File file) {
        // Null or missing paths count as zero, and a directory whose listFiles returns null adds
        // nothing.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) total += size(child);
        }
        return total;
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied before delete() because File.delete fails on a non-empty
            // directory. The cache roots themselves are never deleted.
            deleteChildren(child);
            child.delete();
        }
    }
}
