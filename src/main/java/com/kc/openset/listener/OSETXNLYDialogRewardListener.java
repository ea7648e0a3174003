/*
 * Callback with a single confirmation event and no arguments.
 */
package com.kc.openset.listener;

import androidx.annotation.Keep;

@Keep
public interface OSETXNLYDialogRewardListener {

    void onSure();
}
