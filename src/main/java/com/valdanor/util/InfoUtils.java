package com.valdanor.util;

import android.content.Context;

import java.util.Locale;

public class InfoUtils {
    /**
     * Bytes in the largest unit that keeps the number at 1 or more: 1536 gives "1.50 KB".
     */
    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", size, units[unit]);
    }

    public static String getAppState(Context context) {
        return AppUtils.isForeground(context) ? "foreground" : "background";
    }
}
