/*
 * Device storage and memory figures. Both storage sizes are total bytes, not free bytes, of the
 * data and external-storage volumes. Both memory figures come from a new
 * ActivityManager.MemoryInfo snapshot taken on each call.
 */
package com.valdanor.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

/**
 * Sizes in bytes.
 */
public class DeviceUtils {
    public static long getDataStorageSize() {
        return Environment.getDataDirectory().getTotalSpace();
    }

    public static long getExternalStorageSize() {
        return Environment.getExternalStorageDirectory().getTotalSpace();
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static long getMemoryTotal(Context context) {
        return memoryInfo(context).totalMem;
    }

    /**
     * Each call takes its own snapshot, so a total and a free value read in two calls may come
     * from different moments.
     */
    public static long getMemoryFree(Context context) {
        return memoryInfo(context).availMem;
    }
}
