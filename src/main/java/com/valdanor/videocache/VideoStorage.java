package com.valdanor.videocache;

import android.content.Context;

import java.io.File;

public class VideoStorage {
    /**
     * The video folder in the app's cache folder, made when missing.
     */
    public static File getVideoDir(Context context) {
        File dir = new File(context.getCacheDir(), "video");
        dir.mkdirs();
        return dir;
    }
}
