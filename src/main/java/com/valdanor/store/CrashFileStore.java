package com.valdanor.store;

import android.content.Context;

import java.io.File;

/**
 * Saved crash reports: one ".pddcrash" file each, in the app's crash folder.
 */
public class CrashFileStore {
    public static File getCrashDir(Context context) {
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        return dir;
    }

    /**
     * The name starts with the crash type, then the crash time: java_1700000000000.pddcrash.
     */
    public static File createCrashFile(Context context, String type, long crashTime) {
        return new File(getCrashDir(context), type + "_" + crashTime + ".pddcrash");
    }
}
