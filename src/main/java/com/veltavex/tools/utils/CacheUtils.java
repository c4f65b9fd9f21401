package com.veltavex.tools.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

import photo.util.PhotoUtils;

/**
 * The app's cache (its internal and external cache folders): its size for display, and clearing it.
 */
public class CacheUtils {

    /** Total size of the cache folders, e.g. "0KB", "356.4KB", "12.5MB". */
    public static CharSequence getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (size < 1024) {
            return size == 0 ? "0KB" : size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }

    /** Deletes everything inside the cache folders (the folders stay). */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                PhotoUtils.deleteRecursive(child);
            }
        }
    }
}
