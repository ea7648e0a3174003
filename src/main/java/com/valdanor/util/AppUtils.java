/*
 * Small helpers for hashing and the current process. md5 fingerprints text, and getCpuInfo reads
 * the process's stat line through FileUtils.readBytes. The three process checks share
 * currentProcess, which finds this process's entry in ActivityManager's running-process list by
 * matching the pid.
 */
package com.valdanor.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class AppUtils {
    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes; empty for null.
     */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            // BigInteger with signum 1 reads the 16 digest bytes as unsigned, and %032x pads with
            // leading zeros, so a digest that starts with 0x00 still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * The process's line of /proc/pid/stat (its CPU times among them); empty when unreadable.
     */
    public static String getCpuInfo(int pid) {
        byte[] stat = FileUtils.readBytes(new File("/proc/" + pid + "/stat"));
        return stat == null ? "" : new String(stat, Charset.forName("UTF-8")).trim();
    }

    /**
     * Null when the system returns no list or when no entry carries this process's pid; callers
     * turn that into false or "".
     */
    private static ActivityManager.RunningAppProcessInfo currentProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == android.os.Process.myPid()) {
                    return process;
                }
            }
        }
        return null;
    }

    public static boolean isForeground(Context context) {
        ActivityManager.RunningAppProcessInfo process = currentProcess(context);
        return process != null
                && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public static String getCurrentProcessName(Context context) {
        ActivityManager.RunningAppProcessInfo process = currentProcess(context);
        return process == null ? "" : process.processName;
    }

    public static boolean isMainProcess(Context context) {
        // The main process is taken to be the one named after the package; an unknown process
        // gives "" and so false.
        return context.getPackageName().equals(getCurrentProcessName(context));
    }
}
