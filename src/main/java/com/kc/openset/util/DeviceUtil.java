/*
 * Reads the device's Android id from secure settings, the same lookup CommonInfo.getDeviceId
 * makes.
 */
package com.kc.openset.util;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Keep;

@Keep
public class DeviceUtil {
    /**
     * The device's Android id.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
