/*
 * Writes an INFO log line under the given tag.
 */
package com.valdanor.logging;

import android.util.Log;

public class LogUtils {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
