package com.valdanor.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdanor.core.ApmContext;
import com.valdanor.manager.CrashManager;

/**
 * Upload limits and crash records, kept in SharedPreferences. A category counts its uploads per
 * day; the same stack in the same category is sent once within FREQUENT_WINDOW_MS.
 */
public class CrashRecordStore {
    public static final int DAILY_UPLOAD_LIMIT = 20;
    public static final long FREQUENT_WINDOW_MS = 60 * 60 * 1000L;
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    private static SharedPreferences prefs() {
        return ApmContext.getInstance().getApplication()
                .getSharedPreferences("papm_crash_record", Context.MODE_PRIVATE);
    }

    private static long today() {
        return CrashManager.currentTimeMillis() / DAY_MS;
    }

    /**
     * Uploads of the category recorded today; a count from an earlier day reads as 0.
     */
    private static int uploadsToday(SharedPreferences prefs, int category) {
        return prefs.getLong("day_" + category, -1) == today() ? prefs.getInt("count_" + category, 0) : 0;
    }

    public static synchronized boolean canUploadToday(int category) {
        return uploadsToday(prefs(), category) < DAILY_UPLOAD_LIMIT;
    }

    /**
     * False when the same stack of the same category was recorded less than FREQUENT_WINDOW_MS
     * from time.
     */
    public static synchronized boolean canUploadFrequent(String md5, int category, long time) {
        String key = "last_" + category + "_" + md5;
        SharedPreferences prefs = prefs();
        return !prefs.contains(key) || Math.abs(time - prefs.getLong(key, 0)) >= FREQUENT_WINDOW_MS;
    }

    public static synchronized void recordUpload(String md5, int category, long time) {
        SharedPreferences prefs = prefs();
        prefs.edit()
                .putLong("day_" + category, today())
                .putInt("count_" + category, uploadsToday(prefs, category) + 1)
                .putLong("last_" + category + "_" + md5, time)
                .apply();
    }

    public static void putRecord(String processName, String buildNo) {
        prefs().edit().putString("record_" + processName, buildNo).apply();
    }

    public static String getRecord(String processName) {
        return prefs().getString("record_" + processName, null);
    }
}
