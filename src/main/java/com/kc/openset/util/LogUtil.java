/*
 * Logs at INFO under the caller's tag; logTrace logs its caller's frame under TAG.
 */
package com.kc.openset.util;

import android.util.Log;

import androidx.annotation.Keep;

@Keep
public class LogUtil {
    private static final String TAG = "OSETSDK";

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Logs the method that called this one.
     */
    public static void logTrace() {
        // stack[0] is logTrace itself, so stack[1] is its caller.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length > 1) {
            Log.d(TAG, "trace: " + stack[1]);
        }
    }
}
