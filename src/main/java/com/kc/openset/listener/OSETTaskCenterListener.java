/*
 * Callback asking the host to handle an invite, given the current Activity.
 */
package com.kc.openset.listener;

import android.app.Activity;

import androidx.annotation.Keep;

@Keep
public interface OSETTaskCenterListener {
    void gotoInvite(Activity mContext);
}
