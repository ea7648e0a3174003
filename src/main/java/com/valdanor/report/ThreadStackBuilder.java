/*
 * Builds one thread's entry: id, frame count, name, whether it is the crashing thread, and its
 * frames array.
 */
package com.valdanor.report;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThreadStackBuilder {
    public static JSONObject build(long threadId, int frameCount, String threadName, boolean crashThread,
                                   JSONArray frames) {
        JSONObject threadStack = new JSONObject();
        try {
            threadStack.put("threadId", threadId);
            threadStack.put("frameCount", frameCount);
            threadStack.put("threadName", threadName);
            threadStack.put("crashThread", crashThread);
            threadStack.put("frames", frames);
        } catch (JSONException e) {
            // Wrapped unchecked so that building the thread list needs no JSONException handling.
            // frameCount is stored as passed and is not checked against frames.
            throw new IllegalStateException(e);
        }
        return threadStack;
    }
}
