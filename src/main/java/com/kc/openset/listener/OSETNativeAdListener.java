package com.kc.openset.listener;

import androidx.base.cu0;

@cu0
public interface OSETNativeAdListener {

    /**
     * Called when the ad is shown; onAdClick follows a user tap.
     */
    void onAdShow();

    void onAdClick();

}
