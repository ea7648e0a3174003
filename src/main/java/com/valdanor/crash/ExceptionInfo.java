/*
 * A mutable holder for one Java exception. CrashReporter.buildExceptionBean fills it field by
 * field, and it is read while the JSON report is built and when logging. It does no validation, so
 * any field that is not set keeps its Java default of null, 0 or false.
 */
package com.valdanor.crash;

import androidx.annotation.Nullable;

import java.util.Map;

public class ExceptionInfo {
    private String eventId;
    private long crashTime;
    private long liveTime;
    private String exceptionName;
    private String exceptionInfo;

    /**
     * Newline-separated frames taken from the printed trace, with the header line dropped and each
     * 'at ' prefix removed.
     */
    private String crashStacks;
    private String crashThreadName;
    private long crashThreadId;
    /**
     * Set to 1 by buildExceptionBean.
     */
    private int crashType;
    private boolean appStartByUser;
    /**
     * Null when the bean was built without a listener set, as happens for caught exceptions.
     */
    @Nullable
    private Map<String, String> extraInfo;


    public String getCrashStacks() {
        return crashStacks;
    }

    public void setCrashType(int crashType) {
        this.crashType = crashType;
    }
    public void setCrashThreadId(long crashThreadId) {
        this.crashThreadId = crashThreadId;
    }
    public void setCrashStacks(String crashStacks) {
        this.crashStacks = crashStacks;
    }
    public void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }
    public void setAppStartByUser(boolean appStartByUser) {
        this.appStartByUser = appStartByUser;
    }

    public long getCrashThreadId() {
        return this.crashThreadId;
    }

    public void setCrashTime(long crashTime) {
        this.crashTime = crashTime;
    }

    public void setCrashThreadName(String crashThreadName) {
        this.crashThreadName = crashThreadName;
    }

    public String getCrashThreadName() {
        return this.crashThreadName;
    }

    public void setLiveTime(long liveTime) {
        this.liveTime = liveTime;
    }

    public void setExceptionInfo(String exceptionInfo) {
        this.exceptionInfo = exceptionInfo;
    }

    public long getCrashTime() {
        return this.crashTime;
    }

    public void setExceptionName(String exceptionName) {
        this.exceptionName = exceptionName;
    }

    public String getExceptionInfo() {
        return this.exceptionInfo;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getExceptionName() {
        return this.exceptionName;
    }

    @Nullable
    public Map<String, String> getExtraInfo() {
        return this.extraInfo;
    }

    /**
     * eventId, liveTime, crashType and appStartByUser have setters but no getters, so this string
     * is the only place they are read. It includes the whole stack text, so log lines built from
     * it can be long.
     */
    public String toString() {
        return "ExceptionBean{id=" + eventId + ", crashTime=" + crashTime + ", liveTime=" + liveTime
                + ", exceptionName=\'" + exceptionName + '\'' +
                ", exceptionInfo=\'" + exceptionInfo + '\'' +
                ", crashStacks=\'" + crashStacks + '\'' +
                ", crashThreadName=\'" + crashThreadName + '\'' +
                ", crashThreadId=" + crashThreadId +
                ", crashType=" + crashType +
                ", appStartByUser=" + appStartByUser +
                ", extraInfo=" + extraInfo +
                '}';
    }
}
