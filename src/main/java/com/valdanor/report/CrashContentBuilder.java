/*
 * Assembles the top-level crash report: the crash id plus the app, device, crash-info and
 * thread-stack parts, each nested under its own key. A null part is left out.
 */
package com.valdanor.report;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashContentBuilder {
    public static JSONObject build(String crashId, JSONObject appBase, JSONObject deviceBase,
                                   JSONObject crashInfoBase, JSONArray threadStacks) throws JSONException {
        JSONObject content = new JSONObject();
        content.put("crashId", crashId);
        content.put("appBase", appBase);
        content.put("deviceBase", deviceBase);
        content.put("crashInfoBase", crashInfoBase);
        content.put("threadStacks", threadStacks);
        return content;
    }
}
