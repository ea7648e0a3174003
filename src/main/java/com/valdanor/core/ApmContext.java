/*
 * A process-wide holder, created eagerly, for the application and config that the app start passes
 * to init. Report code reads them back from here.
 */
package com.valdanor.core;

import android.app.Application;
import android.os.SystemClock;

import com.valdanor.api.ApmConfig;
import com.valdanor.util.AppUtils;

/**
 * Holds what the app's start hands to the crash reporter: the application and the config.
 */
public class ApmContext {
    private static final ApmContext INSTANCE = new ApmContext();

    private Application application;
    private ApmConfig config;
    private long startTime;

    public static ApmContext getInstance() {
        return INSTANCE;
    }

    public void init(Application application, ApmConfig config) {
        this.application = application;
        this.config = config;
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // getLiveTime stays correct if the user resets the clock.
        this.startTime = SystemClock.elapsedRealtime();
    }

    public Application getApplication() {
        return application;
    }

    public ApmConfig getConfig() {
        return config;
    }

    /**
     * Milliseconds since init.
     */
    public long getLiveTime() {
        // Before init, startTime is 0, so this returns the whole time since boot.
        return SystemClock.elapsedRealtime() - startTime;
    }

    public String getProcessName() {
        return AppUtils.getCurrentProcessName(application);
    }
}
