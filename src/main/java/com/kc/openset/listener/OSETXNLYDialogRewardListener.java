package com.kc.openset.listener;

import androidx.base.cu0;

@cu0
public interface OSETXNLYDialogRewardListener {

    /**
     * Called when the dialog is confirmed.
     */
    void onSure();
}
