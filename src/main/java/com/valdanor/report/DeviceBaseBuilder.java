/*
 * Builds the deviceBase object, one key per argument under its own name. A null string leaves its
 * key out.
 */
package com.valdanor.report;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceBaseBuilder {
    public static JSONObject build(String deviceId, String deviceName, String brand, String model,
                                   String display, String cpuAbi, String osVersion, String romVersion,
                                   String country, float externalStorageSize) throws JSONException {
        JSONObject deviceBase = new JSONObject();
        deviceBase.put("deviceId", deviceId);
        deviceBase.put("deviceName", deviceName);
        deviceBase.put("brand", brand);
        deviceBase.put("model", model);
        deviceBase.put("display", display);
        deviceBase.put("cpuAbi", cpuAbi);
        deviceBase.put("osVersion", osVersion);
        deviceBase.put("romVersion", romVersion);
        deviceBase.put("country", country);
        // The float is widened to double, and NaN or infinity makes put throw JSONException to the
        // caller.
        deviceBase.put("externalStorageSize", externalStorageSize);
        return deviceBase;
    }
}
