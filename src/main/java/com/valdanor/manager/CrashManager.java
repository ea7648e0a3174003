/*
 * Sets up capture of uncaught JVM exceptions and keeps the state the reporter uses. init installs,
 * at most once per process, a default handler that passes each crash and the registered listeners
 * to CrashReporter.handleJvmCrash and then to the handler it replaced. After a report is saved,
 * onCrashSaved bumps the strategy's per-type count and last time and records the build number
 * under the process name. The strategy's filter reads ignored stack fragments from ApmContext's
 * config, so ApmContext.init must run first.
 */
package com.valdanor.manager;

import com.valdanor.core.ApmContext;
import com.valdanor.core.ApmLogger;
import com.valdanor.crash.CrashReporter;
import com.valdanor.crash.ExceptionInfo;
import com.valdanor.listener.CrashListener;
import com.valdanor.listener.CrashStrategy;
import com.valdanor.report.CommonInfo;
import com.valdanor.store.CrashRecordStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sets crash capture going and keeps its state: the registered listeners and the strategy.
 */
public class CrashManager {
    private static final CrashManager INSTANCE = new CrashManager();
    /**
     * Static and changed only inside the synchronized init, so a second call returns without
     * stacking another handler.
     */
    private static boolean initialized;

    /**
     * A set, so adding the same listener twice keeps one entry.
     */
    private final Set<CrashListener> listeners = new HashSet<>();
    private final Strategy crashStrategy = new Strategy();

    public static CrashManager getInstance() {
        return INSTANCE;
    }

    /**
     * Installs, once, the handler that saves each uncaught exception, then hands it on to the
     * handler that was there before.
     */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Captured before being replaced, so the chain continues to whatever handler was installed
        // earlier.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // Catching Throwable keeps a failure while saving from skipping the previous
                // handler.
                try {
                    CrashReporter.handleJvmCrash(thread, throwable, INSTANCE.listeners);
                } catch (Throwable t) {
                    ApmLogger.error("Papm.Crash.Manager", "handleJvmCrash failed", t);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    public CrashStrategy getCrashStrategy() {
        return crashStrategy;
    }

    public void addCrashListener(CrashListener listener) {
        // The reporter iterates the set under its own lock.
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Counts the saved crash for the strategy and records, under the current process name, the
     * build number that crashed.
     */
    public static void onCrashSaved(ExceptionInfo exceptionInfo, String path, String type) {
        // Any type other than java, null included, counts as type 2. A java crash adds 1 to count
        // 1 and stamps its last time.
        INSTANCE.crashStrategy.onCrashSaved("java".equals(type) ? 1 : 2, currentTimeMillis());
        CrashRecordStore.putRecord(ApmContext.getInstance().getProcessName(),
                CommonInfo.getInstance().getBuildNo());
        ApmLogger.info("Papm.Crash.Manager", "crash saved: " + path);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    private static class Strategy implements CrashStrategy {
        private final Map<Integer, Integer> counts = new HashMap<>();
        private final Map<Integer, Long> lastTimes = new HashMap<>();

        @Override
        public boolean isFiltered(List<String> crashStacks) {
            // Uses a substring match: with okhttp3. ignored, a line reading at
            // okhttp3.RealCall.execute filters the crash. An empty list filters nothing.
            List<String> ignored = ApmContext.getInstance().getConfig().getIgnoredStackFrames();
            for (String line : crashStacks) {
                for (String frame : ignored) {
                    if (line.contains(frame)) {
                        return true;
                    }
                }
            }
            return false;
        }

        synchronized void onCrashSaved(int crashType, long time) {
            // getCount is called while this same monitor is held; Java locks are reentrant, so
            // this does not block.
            counts.put(crashType, getCount(crashType) + 1);
            lastTimes.put(crashType, time);
        }

        @Override
        public synchronized int getCount(int crashType) {
            Integer count = counts.get(crashType);
            return count == null ? 0 : count;
        }

        @Override
        public synchronized long getLastTime(int crashType) {
            Long time = lastTimes.get(crashType);
            return time == null ? 0 : time;
        }
    }
}
