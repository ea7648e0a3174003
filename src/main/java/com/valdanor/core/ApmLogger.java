/*
 * Thin wrappers over android.util.Log: info logs at INFO and error at ERROR, each with or without
 * a throwable.
 */
package com.valdanor.core;

import android.util.Log;

public class ApmLogger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg, Throwable t) {
        Log.i(tag, msg, t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
