/*
 * Stand-in for the OSET ad service (a host part that is not rebuilt here): a plain FrameLayout, so
 * that the listener API that names it compiles.
 */
package com.kc.openset.view.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class OSETNativeAdView extends FrameLayout {
    public OSETNativeAdView(Context context) {
        super(context);
    }
}
