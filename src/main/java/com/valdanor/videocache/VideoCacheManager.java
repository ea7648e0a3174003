/*
 * Manages the video cache directory: it resolves cache file paths under the directory given by
 * VideoStorage and prunes that directory by age and by count. listSortedFiles orders entries
 * oldest first by last-modified time. clearOldVideos uses that order in two passes: it first
 * deletes files over an hour old, then trims the oldest files when too many remain.
 */
package com.valdanor.videocache;

import com.valdanor.logging.LogUtils;
import com.valdanor.sdk.SdkContext;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class VideoCacheManager {
    public static File getVideoCacheFile(String cacheFileName) {

        String cacheDir = VideoStorage.getVideoDir(SdkContext.getInstance().getContext().getApplicationContext()).getAbsolutePath();


        return new File(cacheDir + "/" + cacheFileName);
    }

    public static List<File> listSortedFiles(File cacheDir) {
        List<File> sortedFiles = new LinkedList<>();
        File[] files = cacheDir.listFiles();

        if (files != null) {
            // listFiles returns null when the path isn't a readable directory, which leaves the
            // empty list. Otherwise the result is a fixed-size list view over the array, sorted in
            // place with the oldest first.
            sortedFiles = Arrays.asList(files);
            Collections.sort(sortedFiles, new LastModifiedComparator());
        }

        return sortedFiles;
    }

    /**
     * Synchronized on the class, so two calls can't list and delete in the same directory at the
     * same time.
     */
    public static synchronized void clearOldVideos() {
        File videoCacheDir = VideoStorage.getVideoDir(SdkContext.getInstance().getContext().getApplicationContext());

        List<File> files = listSortedFiles(videoCacheDir);

        // delete files older than one hour
        for (int k = files.size() - 1; k >= 0; k--) {
            LogUtils.info("ULink.VideoManager", String.valueOf(files.get(k).lastModified()));
            // 60 * 60 * 1000 = 3,600,000 ms; a file last modified more than that long ago is
            // deleted.
            if (System.currentTimeMillis() > files.get(k).lastModified() + 60 * 60 * 1000) {
                if (files.get(k).delete()) {
                    LogUtils.info("ULink.VideoManager", files.get(k).getAbsolutePath() + " deleted");
                }
            }
        }

        // Listed again so the count below reflects only the files that survived the age pass.
        files = listSortedFiles(videoCacheDir);

        // With 8 files, k runs from 4 down to 0 and deletes the five oldest, leaving three.
        if (files.size() > 5) {
            for (int k = files.size() - 4; k >= 0; k--) {
                LogUtils.info("ULink.VideoManager", String.valueOf(files.get(k).lastModified()));
                if (files.get(k).delete()) {
                    LogUtils.info("ULink.VideoManager", files.get(k).getAbsolutePath() + " deleted");
                }
            }
        }

    }

    /**
     * Long.compare avoids the overflow that subtracting timestamps and casting to int could cause.
     * The private constructor means only the outer class can create an instance.
     */
    public static final class LastModifiedComparator implements Comparator<File> {

        private LastModifiedComparator() {
        }

        private int compareLastModified(long lhsLastModified, long rhsLastModified) {
            return Long.compare(lhsLastModified, rhsLastModified);
        }

        @Override
        public int compare(File f1, File f2) {
            return compareLastModified(f1.lastModified(), f2.lastModified());
        }
    }
}
