/*
 * Stand-in for the OSET ad service's video content (a host part that is not rebuilt here): one
 * shared instance whose destroy() only logs that the ad service would release it.
 */
package com.kc.openset;

import android.util.Log;

public class OSETVideoContent {
    private static final OSETVideoContent INSTANCE = new OSETVideoContent();

    public static OSETVideoContent getInstance() {
        return INSTANCE;
    }

    public void destroy() {
        Log.i("OSETVideoContent", "destroy");
    }
}
