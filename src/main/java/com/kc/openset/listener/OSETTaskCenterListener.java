package com.kc.openset.listener;

import android.app.Activity;

import androidx.base.cu0;

@cu0
public interface OSETTaskCenterListener {
    /**
     * Receives the activity from which the invite flow is to be started.
     */
    void gotoInvite(Activity mContext);
}
