/*
 * Callback for an ad's show and click events, neither carrying data.
 */
package com.kc.openset.listener;

import androidx.annotation.Keep;

@Keep
public interface OSETNativeAdListener {

    void onAdShow();

    void onAdClick();

}
