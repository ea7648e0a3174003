/*
 * Builds the crashInfoBase object, one key per argument under its own name, twenty in all. The
 * boxed Float and Boolean arguments may be null, and a null value leaves its key out. nativeCrash
 * is primitive, so it is always present.
 */
package com.valdanor.report;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashInfoBaseBuilder {
    public static JSONObject build(String processName, long crashTime, long reportTime, Float memoryTotal,
                                   Float memoryFree, Float dataStorageSize, Boolean foreground, String cpu,
                                   String liveTime, String threadInfo, String appState, String eventType,
                                   String exceptionName, boolean nativeCrash, String exceptionInfo,
                                   String sdkPackage, String manufacturer, String pageLog, String logcat,
                                   String extraLog) throws JSONException {
        JSONObject crashInfoBase = new JSONObject();
        crashInfoBase.put("processName", processName);
        // crashTime and reportTime are stored as numbers, unlike liveTime.
        crashInfoBase.put("crashTime", crashTime);
        crashInfoBase.put("reportTime", reportTime);
        // put checks numbers, so a NaN or infinite memory or storage value throws JSONException,
        // which goes to the caller.
        crashInfoBase.put("memoryTotal", memoryTotal);
        crashInfoBase.put("memoryFree", memoryFree);
        crashInfoBase.put("dataStorageSize", dataStorageSize);
        crashInfoBase.put("foreground", foreground);
        crashInfoBase.put("cpu", cpu);
        // liveTime arrives already as text, not as the number ApmContext.getLiveTime returns.
        crashInfoBase.put("liveTime", liveTime);
        crashInfoBase.put("threadInfo", threadInfo);
        crashInfoBase.put("appState", appState);
        crashInfoBase.put("eventType", eventType);
        crashInfoBase.put("exceptionName", exceptionName);
        crashInfoBase.put("nativeCrash", nativeCrash);
        crashInfoBase.put("exceptionInfo", exceptionInfo);
        crashInfoBase.put("sdkPackage", sdkPackage);
        crashInfoBase.put("manufacturer", manufacturer);
        crashInfoBase.put("pageLog", pageLog);
        crashInfoBase.put("logcat", logcat);
        crashInfoBase.put("extraLog", extraLog);
        return crashInfoBase;
    }
}
