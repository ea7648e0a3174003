package com.valdanor.listener;

import com.valdanor.crash.ExceptionInfo;

import java.util.Map;

/**
 * Registered with CrashManager: its extra info goes into each crash report, and it hears each
 * saved crash.
 */
public interface CrashListener {
    Map<String, String> getExtraInfo();

    void onCrash(ExceptionInfo exceptionInfo);
}
