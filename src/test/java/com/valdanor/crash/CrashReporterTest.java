/*
 * Robolectric tests of crash capture and upload. An uncaught exception goes through CrashReporter
 * and becomes a java_*.pddcrash file. uploadCachedCrashes then sends each saved file, saves it
 * again smaller, drops it or keeps it, following the size, age and rate rules kept by
 * CrashRecordStore. Sent reports go to a local server that leaves one file per received report in
 * a temp folder. The tests parse both the saved files and the received files as JSON to check
 * report contents, and read the CrashStrategy counts that CrashSummary carries.
 */
package com.valdanor.crash;

import static androidx.base.AppTestSupport.awaitAppStart;
import static androidx.base.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.sun.net.httpserver.HttpServer;
import com.valdanor.core.ApmContext;
import com.valdanor.listener.CrashListener;
import com.valdanor.listener.CrashStrategy;
import com.valdanor.manager.CrashManager;
import com.valdanor.store.CrashFileStore;
import com.valdanor.store.CrashRecordStore;
import com.valdanor.util.AppUtils;
import com.valdanor.util.FileUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    private HttpServer server;
    private Path received;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // App.onCreate starts the app-start thread, which uploads cached crashes too; joining it
        // first keeps that upload from racing with this test's files and server.
        awaitAppStart();
        app = RuntimeEnvironment.getApplication();
        received = Files.createTempDirectory("reports");
        server = StandInServer.start(StandInServer.DEFAULT_PORT, received);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private File[] crashFiles() {
        // getCrashDir makes the folder when it is missing, so an empty folder gives an empty array
        // rather than null.
        return CrashFileStore.getCrashDir(app).listFiles();
    }

    private int receivedCount() {
        // The server leaves one file per received report, so the file count is the number of
        // uploads that arrived.
        return received.toFile().list().length;
    }

    private static JSONObject read(File file) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * The uncaught-exception handler runs on the dying thread before it ends, so after join the
     * report has already been saved.
     */
    private static void crashOnThread(String message) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(message);
        }, "worker");
        thread.start();
        thread.join();
    }

    /** Saves a report through the handler's own path, as an uncaught exception would. */
    private File savedCrash(Throwable throwable) {
        // The files present before the crash are listed first, so the new report is found by
        // difference even when the folder already holds others.
        List<File> before = Arrays.asList(crashFiles());
        CrashReporter.handleJvmCrash(Thread.currentThread(), throwable, null);
        for (File file : crashFiles()) {
            if (!before.contains(file)) {
                return file;
            }
        }
        throw new AssertionError("no report saved");
    }

    @Test
    public void uncaughtExceptionIsSavedAndHeard() throws Exception {
        final ExceptionInfo[] heard = new ExceptionInfo[1];
        CrashManager.getInstance().addCrashListener(new CrashListener() {
            @Override
            public Map<String, String> getExtraInfo() {
                return Collections.singletonMap("screen", "news");
            }

            @Override
            public void onCrash(ExceptionInfo exceptionInfo) {
                heard[0] = exceptionInfo;
            }
        });

        crashOnThread("boom");

        File[] files = crashFiles();
        // The crash on "worker" is saved exactly once, in a file named with the type "java" first.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("java") && files[0].getName().endsWith(".pddcrash"));
        JSONObject content = read(files[0]).getJSONObject("content");
        JSONObject crashInfo = content.getJSONObject("crashInfoBase");
        assertEquals(IllegalStateException.class.getName(), crashInfo.getString("exceptionName"));
        assertEquals("boom", crashInfo.getString("exceptionInfo"));
        JSONObject crashedThread = content.getJSONArray("threadStacks").getJSONObject(0);
        assertTrue(crashedThread.getBoolean("crashThread"));
        // The crashed thread's first frame is the lambda in crashOnThread, whose frame text starts
        // with this class's name.
        assertTrue(crashedThread.getJSONArray("frames").getJSONObject(0).getString("frame")
                .startsWith(CrashReporterTest.class.getName()));
        // The listener's extra info lands in the saved report under appBase.otherData.
        assertEquals("news", content.getJSONObject("appBase").getJSONObject("otherData").getString("screen"));
        assertEquals("boom", heard[0].getExceptionInfo());
    }

    @Test
    public void crashWithAnIgnoredFrameIsNotSaved() throws Exception {
        // This prefix matches the lambda frame that crashOnThread throws from, so the crash must
        // be filtered before it is saved or counted: no file appears, and the java crash count
        // (type 1) stays the same.
        ApmContext.getInstance().getConfig().setIgnoredStackFrames(
                Collections.singletonList(CrashReporterTest.class.getName() + ".lambda"));
        int count = CrashManager.getInstance().getCrashStrategy().getCount(1);

        crashOnThread("ignored");

        assertEquals(0, crashFiles().length);
        assertEquals(count, CrashManager.getInstance().getCrashStrategy().getCount(1));
    }

    @Test
    public void cachedCrashIsUploadedThenDeleted() throws Exception {
        File crash = savedCrash(new IllegalStateException("cached"));

        // The upload finishes after this call returns; waitFor requires both that the local file
        // is gone and that the server received exactly one report.
        CrashReporter.uploadCachedCrashes();

        waitFor(() -> !crash.exists() && receivedCount() == 1);
        File report = received.toFile().listFiles()[0];
        assertEquals("cached", read(report).getJSONObject("content").getJSONObject("crashInfoBase")
                .getString("exceptionInfo"));
    }

    @Test
    public void reportTooLargeIsSavedAgainWithoutLogs() throws Exception {
        StringBuilder pageLog = new StringBuilder();
        // 150 * 1024 gives 153,600 characters of page log. The test expects the report to be saved
        // again with empty pageLog and logcat instead of being sent: the old file goes, one new
        // file stays, and nothing arrives.
        for (int i = 0; i < 150 * 1024; i++) {
            pageLog.append('x');
        }
        ApmContext.getInstance().getConfig().setPageLog(pageLog.toString());
        File crash = savedCrash(new IllegalStateException("large"));

        CrashReporter.uploadCachedCrashes();

        waitFor(() -> !crash.exists() && crashFiles().length == 1);
        JSONObject crashInfo = read(crashFiles()[0]).getJSONObject("content").getJSONObject("crashInfoBase");
        assertEquals("", crashInfo.getString("pageLog"));
        assertEquals("", crashInfo.getString("logcat"));
        assertEquals(0, receivedCount());
    }

    @Test
    public void oldUnreadableAndRepeatedCrashesAreDroppedUnsent() throws Exception {
        File old = savedCrash(new IllegalStateException("old"));
        JSONObject oldJson = read(old);
        // crashTime is set in seconds: the current millis divided by 1000, minus 15 days
        // (1,296,000 s).
        long fifteenDaysAgo = CrashManager.currentTimeMillis() / 1000 - 15 * 24 * 3600;
        oldJson.getJSONObject("content").getJSONObject("crashInfoBase").put("crashTime", fifteenDaysAgo);
        // The aged report is rewritten under a new name and its first file deleted. An unparseable
        // file is added next. Then a third report's stack md5 is recorded as uploaded just now for
        // type 1, inside FREQUENT_WINDOW_MS. The count of 3 confirms the setup.
        FileUtils.writeBytes(oldJson.toString().getBytes(StandardCharsets.UTF_8), new File(old.getParent(), "java_1.pddcrash"));
        old.delete();
        FileUtils.writeBytes("not json".getBytes(StandardCharsets.UTF_8), new File(old.getParent(), "java_2.pddcrash"));
        File repeated = savedCrash(new IllegalStateException("repeated"));
        JSONObject repeatedContent = read(repeated).getJSONObject("content");
        CrashRecordStore.recordUpload(repeatedContent.getJSONObject("appBase").getJSONObject("otherData")
                .getString("crashStackMd5"), 1, CrashManager.currentTimeMillis());
        assertEquals(3, crashFiles().length);

        CrashReporter.uploadCachedCrashes();

        // Checked straight after the call, so all three files must be dropped before the call
        // returns; the sleep gives any upload that did start time to arrive.
        assertEquals(0, crashFiles().length);
        Thread.sleep(200);
        assertEquals(0, receivedCount());
    }

    @Test
    public void dailyCapStopsTheUpload() throws Exception {
        // DAILY_UPLOAD_LIMIT (20) uploads are recorded today under distinct stacks, which fills
        // type 1's daily count. canUploadToday is then false, and the new report stays on disk
        // unsent.
        for (int i = 0; i < CrashRecordStore.DAILY_UPLOAD_LIMIT; i++) {
            CrashRecordStore.recordUpload(AppUtils.md5("stack " + i), 1, CrashManager.currentTimeMillis());
        }
        File crash = savedCrash(new IllegalStateException("capped"));

        CrashReporter.uploadCachedCrashes();

        Thread.sleep(200);
        assertTrue(crash.exists());
        assertEquals(0, receivedCount());
    }

    @Test
    public void caughtExceptionIsUploadedAtOnce() throws Exception {
        // A caught exception goes straight to the server with the given event type and never lands
        // in the crash folder.
        CrashReporter.uploadCaughtException(new IllegalArgumentException("caught"), Thread.currentThread(), "caught_event");

        waitFor(() -> receivedCount() == 1);
        JSONObject crashInfo = read(received.toFile().listFiles()[0]).getJSONObject("content")
                .getJSONObject("crashInfoBase");
        assertEquals("caught_event", crashInfo.getString("eventType"));
        assertEquals(0, crashFiles().length);
    }

    @Test
    public void summaryCarriesTheCrashCountTimeBuildAndProcessAcrossAParcel() throws Exception {
        CrashStrategy strategy = CrashManager.getInstance().getCrashStrategy();
        // The count and time are read before the crash, so the summary can be checked against
        // count + 1 and a timestamp no earlier than before.
        int count = strategy.getCount(1);
        long before = CrashManager.currentTimeMillis();
        crashOnThread("summary");

        CrashSummary summary = CrashSummary.create("session-1", "15", "1.0");
        Parcel parcel = Parcel.obtain();
        // Writing to a Parcel and reading it back must keep every field, so both the original and
        // the copy go through the same checks.
        summary.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CrashSummary copy = CrashSummary.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        for (CrashSummary s : new CrashSummary[]{summary, copy}) {
            // create() hands the count on in the pid slot and the last crash time as timestamp.
            assertEquals(count + 1, s.getPid());
            assertTrue(s.getTimestamp() >= before);
            assertEquals("1", s.getBuildId());
            assertEquals("session-1", s.getSessionId());
            assertEquals(RuntimeEnvironment.getApplication().getPackageName(), s.getProcessName());
            assertTrue(s.isForeground());
        }
    }
}
