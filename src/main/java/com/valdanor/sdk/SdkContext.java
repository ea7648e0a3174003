package com.valdanor.sdk;

import android.content.Context;

/**
 * The context that the app's start hands to the SDK.
 */
public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();

    private Context context;

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
