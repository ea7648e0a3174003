/*
 * Holds the crash reporter's settings: the upload URL, fixed at construction, and optional fields
 * set through chained setters that each return this, as the app start does. Unset strings stay
 * null and unset flags stay false. CrashManager's filter reads the ignored stack fragments, and
 * the current time comes from CrashManager, so both use one clock.
 */
package com.valdanor.api;

import com.valdanor.manager.CrashManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The crash reporter's config, filled by the app's start and read when a report is built and
 * uploaded.
 */
public class ApmConfig {
    /**
     * Final, so the only way to change the upload target is to build a new config.
     */
    private final String uploadUrl;
    private String version;
    private String appId;
    private String userId;
    private String channel;
    private String internalNo;
    private String deviceModel;
    private String pageLog;
    private boolean appStartByUser;
    private boolean normalAppEnv;
    private boolean savePrivate;
    /**
     * Starts empty and has no setter, so it is never null and callers can add to it at once.
     */
    private Map<String, String> otherData = new HashMap<>();
    /**
     * Starts empty, so nothing is filtered until setIgnoredStackFrames supplies fragments.
     */
    private List<String> ignoredStackFrames = new ArrayList<>();

    public ApmConfig(String uploadUrl) {
        // Stored as given; App passes the crash_upload_url string resource.
        this.uploadUrl = uploadUrl;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public long getCurrentTime() {
        // Gives wall-clock milliseconds from System.currentTimeMillis through CrashManager, the
        // same source that stamps saved crash times.
        return CrashManager.currentTimeMillis();
    }

    public String getVersion() {
        return version;
    }

    public ApmConfig setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public ApmConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public ApmConfig setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public ApmConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getInternalNo() {
        return internalNo;
    }

    public ApmConfig setInternalNo(String internalNo) {
        this.internalNo = internalNo;
        return this;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public ApmConfig setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public String getPageLog() {
        return pageLog;
    }

    public ApmConfig setPageLog(String pageLog) {
        this.pageLog = pageLog;
        return this;
    }

    public boolean isAppStartByUser() {
        return appStartByUser;
    }

    public ApmConfig setAppStartByUser(boolean appStartByUser) {
        this.appStartByUser = appStartByUser;
        return this;
    }

    public boolean isNormalAppEnv() {
        return normalAppEnv;
    }

    public ApmConfig setNormalAppEnv(boolean normalAppEnv) {
        this.normalAppEnv = normalAppEnv;
        return this;
    }

    public boolean isSavePrivate() {
        return savePrivate;
    }

    public ApmConfig setSavePrivate(boolean savePrivate) {
        this.savePrivate = savePrivate;
        return this;
    }

    /**
     * The map itself, not a copy: a report adds its own entries to it.
     */
    public Map<String, String> getOtherData() {
        return otherData;
    }

    /**
     * A crash whose stack has a line holding one of these is not saved.
     */
    public List<String> getIgnoredStackFrames() {
        return ignoredStackFrames;
    }

    public ApmConfig setIgnoredStackFrames(List<String> ignoredStackFrames) {
        // Keeps the given list itself, so later changes the caller makes to that list affect
        // filtering.
        this.ignoredStackFrames = ignoredStackFrames;
        return this;
    }
}
