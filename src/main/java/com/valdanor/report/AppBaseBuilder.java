/*
 * Builds the report's appBase object, one key per argument under the same name. JSONObject.put
 * with a null value removes the key, so a null argument leaves that field out rather than writing
 * null.
 */
package com.valdanor.report;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBaseBuilder {
    public static JSONObject build(String packageName, String platform, String version, String buildNo,
                                   String appId, String installId, String userId, String channel,
                                   String internalNo, String subType, JSONObject otherData) throws JSONException {
        JSONObject appBase = new JSONObject();
        appBase.put("packageName", packageName);
        appBase.put("platform", platform);
        appBase.put("version", version);
        appBase.put("buildNo", buildNo);
        appBase.put("appId", appId);
        appBase.put("installId", installId);
        appBase.put("userId", userId);
        appBase.put("channel", channel);
        appBase.put("internalNo", internalNo);
        appBase.put("subType", subType);
        // otherData is nested as an object, not flattened.
        appBase.put("otherData", otherData);
        return appBase;
    }
}
