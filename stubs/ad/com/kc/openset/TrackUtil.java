/*
 * Stand-in for the OSET ad service's event tracking (a host part that is not rebuilt here): it
 * logs the event and its parameters instead of sending them.
 */
package com.kc.openset;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TrackUtil {
    public static void track(Context context, String event, Map<String, String> params) {
        Log.i("TrackUtil", event + " " + params);
    }
}
