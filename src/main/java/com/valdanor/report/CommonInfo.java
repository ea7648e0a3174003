/*
 * Reads app and device facts for reports using the application stored by ApmContext.init, so init
 * must run first.
 */
package com.valdanor.report;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.valdanor.core.ApmContext;

import java.util.UUID;

/**
 * Facts about the app and the device that every report carries.
 */
public class CommonInfo {
    private static final CommonInfo INSTANCE = new CommonInfo();

    public static CommonInfo getInstance() {
        return INSTANCE;
    }

    private Application application() {
        return ApmContext.getInstance().getApplication();
    }

    /**
     * The app's version code.
     */
    public String getBuildNo() {
        try {
            // Returns versionCode as decimal text, so 42 gives "42". It returns an empty string
            // when the package lookup fails.
            return String.valueOf(application().getPackageManager()
                    .getPackageInfo(application().getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Made on the first run and kept from then on.
     */
    public synchronized String getInstallId() {
        SharedPreferences prefs = application().getSharedPreferences("papm_common_info", Context.MODE_PRIVATE);
        String installId = prefs.getString("installId", null);
        // Only a first call with no stored id makes a random UUID. Because the method is
        // synchronized, concurrent first calls cannot make two different ids. apply writes in the
        // background, but the value is returned directly.
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            prefs.edit().putString("installId", installId).apply();
        }
        return installId;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(application().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceName() {
        // Build.DEVICE is the device code name, not the model name shown to users.
        return Build.DEVICE;
    }

    public String getRomVersion() {
        return Build.VERSION.INCREMENTAL;
    }
}
