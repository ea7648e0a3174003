/*
 * Holds a small set of per-process values that can be passed between Android components as a
 * Parcelable. The create factory fills it from the APM config, the crash strategy and the build id
 * that CrashRecordStore holds under the current process name. The Parcel constructor and
 * writeToParcel must keep the same field order, because a Parcel is read back strictly in the
 * order it was written.
 */
package com.valdanor.crash;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdanor.api.ApmConfig;
import com.valdanor.core.ApmContext;
import com.valdanor.listener.CrashStrategy;
import com.valdanor.manager.CrashManager;
import com.valdanor.store.CrashRecordStore;
import com.valdanor.util.AppUtils;

public class CrashSummary implements Parcelable {
    public String sessionId;
    public String appVersion;
    public String osVersion;
    /**
     * The two flags are stored as ints, 1 for true and 0 for false, so they can go through
     * Parcel.writeInt. The boolean getters treat any value other than 1 as false.
     */
    public int isForeground;
    public int isDebuggable;
    public long timestamp;
    public int pid;
    public String processName;
    public String channel;
    public String buildId;

    public int getPid() {
        return this.pid;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getBuildId() {
        return this.buildId;
    }

    /**
     * Parameter order differs from parcel order: channel comes before processName here but after
     * osVersion in the parcel. Only the field names link the two orders.
     */
    public CrashSummary(String sessionId, String appVersion, String osVersion, String channel, String processName, String buildId, boolean isForeground, boolean isDebuggable, int pid, long timestamp) {
        this.isForeground = isForeground ? 1 : 0;
        this.isDebuggable = isDebuggable ? 1 : 0;
        this.pid = pid;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.processName = processName;
        this.buildId = buildId;
        this.channel = channel;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three ints, one long, then six strings.
     * Reordering either side without the other shifts every later value.
     */
    public CrashSummary(Parcel in) {
        this.isForeground = in.readInt();
        this.isDebuggable = in.readInt();
        this.pid = in.readInt();
        this.timestamp = in.readLong();
        this.sessionId = in.readString();
        this.appVersion = in.readString();
        this.osVersion = in.readString();
        this.channel = in.readString();
        this.processName = in.readString();
        this.buildId = in.readString();
    }

    /**
     * Callers pass osVersion before appVersion, and the constructor call puts them back into its
     * own order. The flag and number slots are filled from config.isNormalAppEnv,
     * config.isSavePrivate, strategy.getCount(1) and strategy.getLastTime(1).
     */
    public static CrashSummary create(String sessionId, String osVersion, String appVersion) {
        ApmConfig config = ApmContext.getInstance().getConfig();
        CrashStrategy strategy = CrashManager.getInstance().getCrashStrategy();
        String processName = AppUtils.getCurrentProcessName(ApmContext.getInstance().getApplication());
        // The current process name is the summary's process name and looks up the build id.
        String buildId = CrashRecordStore.getRecord(processName);
        return new CrashSummary(sessionId, appVersion, osVersion, config.getChannel(), processName, buildId, config.isNormalAppEnv(), config.isSavePrivate(), strategy.getCount(1), strategy.getLastTime(1));
    }

    public String getProcessName() {
        return this.processName;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean isForeground() {
        return this.isForeground == 1;
    }

    public boolean isDebuggable() {
        return this.isDebuggable == 1;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isForeground);
        dest.writeInt(this.isDebuggable);
        dest.writeInt(this.pid);
        dest.writeLong(this.timestamp);
        dest.writeString(this.sessionId);
        dest.writeString(this.appVersion);
        dest.writeString(this.osVersion);
        dest.writeString(this.channel);
        dest.writeString(this.processName);
        dest.writeString(this.buildId);
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field by name to rebuild
     * instances; newArray only allocates an empty array.
     */
    public static final Creator<CrashSummary> CREATOR = new Creator<CrashSummary>() {

        @Override
        public CrashSummary createFromParcel(Parcel source) {
            return new CrashSummary(source);
        }

        @Override
        public CrashSummary[] newArray(int size) {
            return new CrashSummary[size];
        }
    };
}
