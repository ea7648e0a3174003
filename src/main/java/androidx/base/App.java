package androidx.base;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import com.kc.openset.R;
import com.valdanor.api.ApmConfig;
import com.valdanor.core.ApmContext;
import com.valdanor.crash.CrashReporter;
import com.valdanor.sdk.SdkContext;
import com.valdanor.videocache.VideoCacheManager;

/**
 * Hands the app to the SDKs, then, off the main thread, sends the cached crash reports (the first
 * use of CrashReporter sets crash capture going) and prunes the video cache.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        SdkContext.getInstance().init(this);
        ApmContext.getInstance().init(this, new ApmConfig(getString(R.string.crash_upload_url))
                .setAppId(getPackageName())
                .setVersion(version)
                .setDeviceModel(Build.MODEL)
                .setAppStartByUser(true)
                .setNormalAppEnv(true));
        new Thread(new Runnable() {
            @Override
            public void run() {
                CrashReporter.uploadCachedCrashes();
                VideoCacheManager.clearOldVideos();
            }
        }, "app-start").start();
    }
}
