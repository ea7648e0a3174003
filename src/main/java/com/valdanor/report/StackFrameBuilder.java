/*
 * Builds one stack frame entry: frame text, library and index.
 */
package com.valdanor.report;

import org.json.JSONException;
import org.json.JSONObject;

public class StackFrameBuilder {
    public static JSONObject build(String frame, String library, int index) {
        JSONObject stackFrame = new JSONObject();
        try {
            stackFrame.put("frame", frame);
            stackFrame.put("library", library);
            stackFrame.put("index", index);
        } catch (JSONException e) {
            // Rethrown unchecked so callers need no throws clause. With string and int values, put
            // is not expected to fail.
            throw new IllegalStateException(e);
        }
        return stackFrame;
    }
}
