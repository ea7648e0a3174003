package com.valdanor.videocache;

import static androidx.base.AppTestSupport.awaitAppStart;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheManagerTest {
    private File videoDir;

    @Before
    public void setUp() throws Exception {
        awaitAppStart();
        Context context = RuntimeEnvironment.getApplication();
        videoDir = VideoStorage.getVideoDir(context);
    }

    private File video(String name, long ageMs) throws Exception {
        File file = VideoCacheManager.getVideoCacheFile(name);
        file.createNewFile();
        file.setLastModified(System.currentTimeMillis() - ageMs);
        return file;
    }

    @Test
    public void oldVideosGoThenTheCountRuleKeepsTheNewestThree() throws Exception {
        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "video"),
                VideoCacheManager.getVideoCacheFile("a.mp4").getParentFile());
        video("stale1.mp4", 2 * 3600_000L);
        video("stale2.mp4", 3600_000L + 60_000L);
        List<File> fresh = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // fresh6 is the newest of the fresh ones
            fresh.add(video("fresh" + i + ".mp4", (10 - i) * 60_000L));
        }

        VideoCacheManager.clearOldVideos();

        assertArrayEquals(fresh.subList(4, 7).toArray(), VideoCacheManager.listSortedFiles(videoDir).toArray());
    }

    @Test
    public void missingFolderIsLeftAloneWithoutError() {
        videoDir.delete();

        VideoCacheManager.clearOldVideos();

        assertEquals(0, VideoCacheManager.listSortedFiles(videoDir).size());
        assertFalse(VideoCacheManager.getVideoCacheFile("a.mp4").exists());
    }
}
