/*
 * Turns uncaught and caught Java throwables into JSON crash reports and gets them to the uploader.
 * For an uncaught crash, handleJvmCrash builds an ExceptionInfo from the throwable's printed
 * trace, lets the crash strategy filter it, assembles the JSON (app, device, run-time data and the
 * stacks of the live threads), writes it to a crash file, then notifies listeners.
 * uploadCachedCrashes later reads those files in the main process, dispatches a few per call and
 * deletes each one on success. Caught exceptions skip the file and upload directly. Both upload
 * paths consult CrashRecordStore limits keyed by the stack's MD5 and a numeric type: 1 for saved
 * crashes and 3 for caught exceptions.
 */
package com.valdanor.crash;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdanor.api.ApmConfig;
import com.valdanor.api.UploadCallback;
import com.valdanor.core.ApmContext;
import com.valdanor.core.ApmLogger;
import com.valdanor.listener.CrashListener;
import com.valdanor.manager.CrashManager;
import com.valdanor.report.AppBaseBuilder;
import com.valdanor.report.CommonInfo;
import com.valdanor.report.CrashContentBuilder;
import com.valdanor.report.CrashInfoBaseBuilder;
import com.valdanor.report.DeviceBaseBuilder;
import com.valdanor.report.StackFrameBuilder;
import com.valdanor.report.ThreadStackBuilder;
import com.valdanor.store.CrashFileStore;
import com.valdanor.store.CrashRecordStore;
import com.valdanor.upload.CrashUploader;
import com.valdanor.util.AppUtils;
import com.valdanor.util.DeviceUtils;
import com.valdanor.util.FileUtils;
import com.valdanor.util.InfoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReporter {
    static {
        // Runs once when the class is first loaded, so CrashManager is initialised before any
        // static method below can run.
        CrashManager.init();
    }

    /**
     * Parses the text that printStackTrace writes rather than walking getStackTrace, so the stack
     * string keeps any 'Caused by:' and '... N more' lines of chained causes. Example: a trace
     * made of the header line, '\tat a.B.c(B.java:10)' and '\tat a.D.e(D.java:5)' gives
     * crashStacks 'a.B.c(B.java:10)' and 'a.D.e(D.java:5)' joined by one newline. Listener extra
     * info and app-level fields from ApmContext are attached before the bean is returned.
     */
    public static ExceptionInfo buildExceptionBean(Throwable throwable, Thread crashThread,
                                                   Set<CrashListener> listeners) {
        ExceptionInfo detailException = new ExceptionInfo();

        StringBuilder sb = new StringBuilder();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);

        throwable.printStackTrace(ps);

        String throwableStackTrace = baos.toString();

        // An empty trace returns a bean with every field unset, so crashStacks is null and the
        // crash time and thread id are 0.
        if (TextUtils.isEmpty(throwableStackTrace)) {
            ApmLogger.info("Papm.Crash.Processor","buildDetailExceptionBean throwableStackTrace is empty.");
            return detailException;
        }

        String[] stackTraceElements = throwableStackTrace.split("\n");

        if (stackTraceElements == null) {
            ApmLogger.info("Papm.Crash.Processor","buildDetailExceptionBean stackTraceElements is null.");
            return detailException;
        }

        final int len = stackTraceElements.length;

        // ignore first line
        for (int i = 1; i < len; i++) {
            // Frame lines begin with a tab and 'at ', so trimming and then cutting three
            // characters leaves just 'class.method(File:line)'. Blank lines are skipped.
            String ele = stackTraceElements[i].trim();

            if (TextUtils.isEmpty(ele)) {
                continue;
            }

            if (ele.startsWith("at ")) {
                ele = ele.substring(3);
            }

            sb.append(ele);

            // No newline follows the last split element, so the result has no trailing separator.
            // split already drops trailing empty strings, so that last element is a real line.
            if (i != len - 1) {
                sb.append("\n");
            }
        }

        detailException.setExceptionName(throwable.getClass().getName());
        detailException.setCrashThreadName(crashThread.getName());
        detailException.setCrashThreadId(crashThread.getId());
        detailException.setExceptionInfo(throwable.getMessage());
        detailException.setCrashStacks(sb.toString());
        detailException.setCrashType(1);
        detailException.setExtraInfo(collectExtraInfo(listeners));

        detailException.setCrashTime(ApmContext.getInstance().getConfig().getCurrentTime());
        detailException.setLiveTime(ApmContext.getInstance().getLiveTime());
        // The event id is the crash time written as a decimal string, so two crashes with the same
        // crash time share an id.
        detailException.setEventId("" + detailException.getCrashTime());
        detailException.setAppStartByUser(ApmContext.getInstance().getConfig().isAppStartByUser());

        return detailException;
    }

    /**
     * Asks CrashFileStore for a file for the given type and time, writes the JSON text into it and
     * returns the file's path for logging and CrashManager.onCrashSaved. uploadCachedCrashes also
     * calls it to rewrite a trimmed report under the same crash time.
     */
    public static String saveCrashToFile(JSONObject data, String type, long crashTime) {
        File f = CrashFileStore.createCrashFile(ApmContext.getInstance().getApplication(), type, crashTime);
        FileUtils.writeBytes(data.toString().getBytes(), f);
        return f.getPath();
    }

    /**
     * Merges the maps every listener returns into one map; when two listeners supply the same key,
     * the one iterated later wins because putAll overwrites. A null set yields null rather than an
     * empty map, which is what uploadCaughtException gets by passing null. An empty set yields an
     * empty map.
     */
    private static Map<String, String> collectExtraInfo(Set<CrashListener> listeners) {
        if (listeners == null) {
            return null;
        }

        HashMap<String, String> extraInfo = new HashMap<>();

        // Holds the set's own monitor while iterating, the same lock notifyCrashListeners takes.
        synchronized (listeners) {
            for (CrashListener listener : listeners) {
                Map<String, String> info = listener.getExtraInfo();

                if (info == null || info.isEmpty()) {
                    continue;
                }

                extraInfo.putAll(info);
            }
        }

        return extraInfo;
    }

    /**
     * Builds the thread list for the report. Element 0 is the crashed thread, rebuilt from the
     * stored stack string and flagged true. It is followed by every other live thread that has at
     * least one frame, each flagged false. Frame indexes start at 0 within each thread.
     */
    private static JSONArray buildStackArray(ExceptionInfo exceptionBean) {
        JSONArray threadStackArray = new JSONArray();

        JSONArray mainThreadFrames = new JSONArray();

        // Each line of the stored stack becomes one frame, including any 'Caused by:' lines,
        // because the string is re-split rather than taken from the throwable.
        String[] stackTraceElements = exceptionBean.getCrashStacks().split("\n");
        int index = 0;

        for (String stackTraceElement : stackTraceElements) {
            JSONObject frames = StackFrameBuilder.build(stackTraceElement, "", index++);
            mainThreadFrames.put(frames);
        }

        // The crashed thread's display name is 'name:id', for example 'main:1', whereas the other
        // threads use their bare name.
        JSONObject mainThreadStack = ThreadStackBuilder.build(exceptionBean.getCrashThreadId(), mainThreadFrames.length(),
                exceptionBean.getCrashThreadName() + ":" + exceptionBean.getCrashThreadId(), true, mainThreadFrames);

        try {
            threadStackArray.put(0, mainThreadStack);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<Thread, StackTraceElement[]> threadsStackMap = Thread.getAllStackTraces();

        // Threads are skipped by name, so any other live thread that shares the crashed thread's
        // name is left out as well.
        for (Map.Entry<Thread, StackTraceElement[]> entry : threadsStackMap.entrySet()) {
            // 过滤崩溃的线程
            if (exceptionBean.getCrashThreadName().equals(entry.getKey().getName())) {
                continue;
            }

            StackTraceElement[] elements = entry.getValue();

            int elementIndex = 0;

            JSONArray otherThreadFrames = new JSONArray();

            for (StackTraceElement element : elements) {
                JSONObject frames = StackFrameBuilder.build(element.toString(), "", elementIndex++);
                otherThreadFrames.put(frames);
            }

            // Threads that report a zero-length stack are omitted.
            if (otherThreadFrames.length() > 0) {
                JSONObject otherThreadStack = ThreadStackBuilder.build(entry.getKey().getId(), otherThreadFrames.length(),
                        entry.getKey().getName(), false, otherThreadFrames);
                threadStackArray.put(otherThreadStack);
            }
        }

        return threadStackArray;
    }

    /**
     * Parses a saved crash file and stamps content.crashInfoBase.reportTime with the current time
     * in seconds. Returns null if the file can't be read or isn't valid JSON. If parsing works but
     * content or crashInfoBase is missing, the error is logged and the parsed object is returned
     * without reportTime.
     */
    public static JSONObject readCrashFile(File f) {
        JSONObject crashInfo = null;

        try {
            byte[] bytes = FileUtils.readBytes(f);
            if (bytes == null) {
                return null;
            }

            String jsonString = new String(bytes,
                    Charset.forName("UTF-8"));
            crashInfo = new JSONObject(jsonString);

            JSONObject content = crashInfo.getJSONObject("content");
            JSONObject baseInfo = content.getJSONObject("crashInfoBase");

            baseInfo.put("reportTime", (CrashManager.currentTimeMillis() / 1000));

            content.put("crashInfoBase", baseInfo);
            crashInfo.put("content", content);
        } catch (Throwable t) {
            ApmLogger.error("Papm.Crash.Processor","", t);
        }

        return crashInfo;
    }

    /**
     * Builds the full report as {type: JAVA_CRASH, content: ...}, where content combines app info,
     * device info, a crash-info block and the thread stacks. Returns null if a JSONException is
     * thrown during assembly; other runtime exceptions propagate to the caller. eventType is
     * passed into the crash-info block: 'java' for uncaught crashes and a caller-chosen value for
     * caught ones.
     */
    public static JSONObject buildJavaCrashJson(String eventType, ExceptionInfo exceptionBean, Throwable throwable) {
        ApmConfig config = ApmContext.getInstance().getConfig();

        JSONObject crashCategory = null;

        try {
            // A fresh random id for each report: the UUID's 36 characters minus its four dashes
            // give 32 hex digits.
            String crashId = UUID.randomUUID().toString().replace("-", "");
            ApmLogger.info("Papm.Crash.Processor","crash id = " + crashId);

            Application application = ApmContext.getInstance().getApplication();

            String version = config.getVersion();

            Map<String, String> otherData = config.getOtherData();

            // Config extra data, listener extra info, the stack MD5 and two storage sizes all end
            // up in the app block's otherData. Listener keys overwrite config keys that have the
            // same name.
            if (otherData == null) {
                otherData = new HashMap<>();
            }

            Map<String, String> extraInfo = exceptionBean.getExtraInfo();
            if (extraInfo != null && !extraInfo.isEmpty()) {
                otherData.putAll(extraInfo);
            }

            // The MD5 of the stack text identifies reports of the same crash. uploadCachedCrashes
            // reads it back from content.appBase.otherData.crashStackMd5 for its frequency check.
            String crashStackMd5 = AppUtils.md5(exceptionBean.getCrashStacks());
            if (!TextUtils.isEmpty(crashStackMd5)) {
                otherData.put("crashStackMd5", crashStackMd5);
            }

            otherData.put("dataStorageSize", InfoUtils.formatSize(DeviceUtils.getDataStorageSize()));
            otherData.put("externalStorageSize", InfoUtils.formatSize(DeviceUtils.getExternalStorageSize()));

            int pid = android.os.Process.myPid();

            JSONObject crashAppBase = AppBaseBuilder.build(
                    application.getPackageName(), "ANDROID", version,
                    CommonInfo.getInstance().getBuildNo(), config.getAppId(), CommonInfo.getInstance().getInstallId(), config.getUserId(),
                    config.getChannel(), config.getInternalNo(), "",
                    mapToJsonObject(otherData));

            JSONObject crashDeviceBase = DeviceBaseBuilder.build(
                    CommonInfo.getInstance().getDeviceId(),
                    CommonInfo.getInstance().getDeviceName(),
                    Build.BRAND,
                    config.getDeviceModel(),
                    Build.DISPLAY,
                    Build.CPU_ABI,
                    Build.VERSION.RELEASE,
                    CommonInfo.getInstance().getRomVersion(),
                    application.getResources().getConfiguration().locale.getCountry(),
                    DeviceUtils.getExternalStorageSize());

            // The other threads' stacks are captured at this moment, while the report is being
            // built, not when the throwable was thrown.
            JSONArray crashStackBase = buildStackArray(exceptionBean);

            String processName = ApmContext.getInstance().getProcessName();
            String cpu = AppUtils.getCpuInfo(pid);
            String pageLog = config.getPageLog();

            // drop page logs larger than 200 KB
            if (pageLog != null && pageLog.length() > 200 * 1024) {
                pageLog = "";
            }

            // Both time arguments get the current time in whole seconds, so 5123 ms becomes 5. The
            // thread key joins process, thread name and id with '###', for example
            // 'proc###main###1'.
            JSONObject crashInfoBase = CrashContentBuilder.build(
                    crashId, crashAppBase, crashDeviceBase,
                    CrashInfoBaseBuilder.build(
                            processName,
                            (CrashManager.currentTimeMillis() / 1000),
                            (CrashManager.currentTimeMillis() / 1000),
                            Float.valueOf(DeviceUtils.getMemoryTotal(application)),
                            Float.valueOf(DeviceUtils.getMemoryFree(application)),
                            Float.valueOf(DeviceUtils.getDataStorageSize()),
                            Boolean.valueOf(AppUtils.isForeground(application)),
                            cpu,
                            ApmContext.getInstance().getLiveTime() + "",
                            processName + "###" + exceptionBean.getCrashThreadName() + "###" + exceptionBean.getCrashThreadId(),
                            InfoUtils.getAppState(ApmContext.getInstance().getApplication()),
                            eventType,
                            exceptionBean.getExceptionName(),
                            false,
                            exceptionBean.getExceptionInfo(),
                            "com.valdanor",
                            Build.MANUFACTURER,
                            pageLog, "", ""),
                    crashStackBase);

            crashCategory = new JSONObject();
            crashCategory.put("type", "JAVA_CRASH");
            crashCategory.put("content", crashInfoBase);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return crashCategory;
    }

    /**
     * Copies each entry as a string property. The caller always passes a non-null map, because
     * otherData is replaced with an empty map when the config has none.
     */
    private static JSONObject mapToJsonObject(Map<String, String> map) throws JSONException {
        JSONObject object = new JSONObject();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            object.put(entry.getKey(), entry.getValue());
        }

        return object;
    }

    /**
     * Uploads crash files saved by earlier runs, and only in the main process. Files are taken in
     * file-name order. Each one is deleted if it is unreadable, over the per-stack frequency limit
     * or older than 14 days; otherwise it is handed to CrashUploader, and the callback deletes it
     * on success. A failed upload leaves the file for the next call, except that a 413 response
     * rewrites it without its log fields.
     */
    public static void uploadCachedCrashes() {
        final Application application = ApmContext.getInstance().getApplication();

        if (!AppUtils.isMainProcess(application)) {
            ApmLogger.info("Papm.Crash.Processor","checkCachedCrashFiles not main process, return.");
            return;
        }

        // Only regular files with the crash suffix tested below count as saved reports;
        // directories and other files in the crash directory are ignored.
        File[] crashFiles = CrashFileStore.getCrashDir(application).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (file == null) {
                    return false;
                }

                if (!file.isFile()) {
                    return false;
                }

                String name = file.getName();

                if (TextUtils.isEmpty(name)) {
                    return false;
                }

                return name.endsWith(".pddcrash");
            }
        });
        if (crashFiles == null || crashFiles.length == 0) {
            ApmLogger.info("Papm.Crash.Processor","checkCachedCrashFiles " +
                    "crashFiles is empty, return.");
            return;
        }

        // listFiles guarantees no order, so sorting by name gives the same order on every call.
        Arrays.sort(crashFiles, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                return file1.getName().compareTo(file2.getName());
            }
        });

        int uploadFileCount = 0;
        for (final File file : crashFiles) {
            if (file == null) {
                continue;
            }

            // The counter counts files handed to the uploader, not successful uploads. Because the
            // test is 'greater than 5', counts 0 through 5 pass, so at most six files are
            // dispatched per call and the seventh causes a return.
            if (uploadFileCount > 5) {
                ApmLogger.info("Papm.Crash.Processor","checkCachedCrashFiles upload > 20 one time, return.");
                return;
            }

            // Checked before each file, so once the daily quota for type 1 is used up, the
            // remaining files stay on disk for a later day.
            if (!CrashRecordStore.canUploadToday(1)) {
                ApmLogger.info("Papm.Crash.Processor","checkCachedCrashFiles can not upload today, return.");
                return;
            }

            // A file that can't be read or parsed is deleted so it isn't read again on every call.
            final JSONObject crashJson = readCrashFile(file);
            if (crashJson == null) {
                file.delete();
                continue;
            }

            try {
                // If any object in these chains is missing, optJSONObject returns null and the
                // next call throws. The catch below logs it and leaves the file in place.
                String crashStackMd5 = crashJson.optJSONObject("content").
                        optJSONObject("appBase").
                        optJSONObject("otherData").
                        optString("crashStackMd5");
                // The stored crash time is treated as seconds and scaled to milliseconds, both to
                // compare with currentTimeMillis and to pass to the record store.
                final long crashTime = 1000L * crashJson.optJSONObject("content").
                        optJSONObject("crashInfoBase").optLong("crashTime");

                // A stack that has hit its frequency limit is deleted rather than kept, so it is
                // not tried again.
                if (!CrashRecordStore.canUploadFrequent(crashStackMd5, 1,
                        crashTime)) {
                    ApmLogger.info("Papm.Crash.Processor","checkCachedCrashFiles can not upload frequent, return. " +
                            "crashTime: " + crashTime + " currentTime: " + CrashManager.currentTimeMillis());
                    file.delete();
                    continue;
                }

                // files older than 14 days are dropped
                if (CrashManager.currentTimeMillis() - crashTime > 1209600000L) {
                    ApmLogger.info("Papm.Crash.Processor","checkCachedCrashFiles too old file, return. " +
                            "crashTime: " + crashTime + " currentTime: " + CrashManager.currentTimeMillis());
                    file.delete();
                    continue;
                }

                ApmLogger.info("Papm.Crash.Processor","checkCachedCrashFiles upload file: "
                        + file.getName());

                boolean normalAppEnv = ApmContext.getInstance().getConfig().isNormalAppEnv();
                final boolean savePrivate = ApmContext.getInstance().getConfig().isSavePrivate();

                // The result is handled in the callback: on success the file is deleted and the
                // upload is recorded against the stack MD5 and the crash time.
                CrashUploader.upload(crashJson, new UploadCallback() {
                    @Override
                    public void onSuccess() {
                        ApmLogger.info("Papm.Crash.Processor","upload saved files success: " + file.getName());
                        file.delete();
                        CrashRecordStore.recordUpload(crashStackMd5,
                                1, crashTime);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorInfo) {
                        ApmLogger.info("Papm.Crash.Processor","upload saved files failed： " + file.getName());

                        // payload too large: strip the logs and save it again
                        if (errorCode == 413) {
                            try {
                                JSONObject crashInfoBase = crashJson.optJSONObject("content").
                                        optJSONObject("crashInfoBase");
                                crashInfoBase.put("logcat", "");
                                crashInfoBase.put("pageLog", "");

                                // The old file is deleted before the trimmed copy is written.
                                // saveCrashToFile creates a new file for the same crash time, and
                                // the next call will try that file again.
                                file.delete();

                                // The report type comes from the file-name prefix: names starting
                                // with 'java' stay java, and any other name becomes native.
                                String crashType = "java";
                                if (!file.getName().startsWith(crashType)) {
                                    crashType = "native";
                                }

                                saveCrashToFile(crashJson, crashType, crashTime);
                            } catch (Throwable throwable) {
                                ApmLogger.info("Papm.Crash.Processor",Log.getStackTraceString(throwable));
                            }
                        }
                    }
                }, normalAppEnv, savePrivate);

                // Incremented only after dispatch, so skipped, deleted or failing files don't
                // count toward the per-call limit.
                uploadFileCount++;
            } catch (Throwable t) {
                ApmLogger.error("Papm.Crash.Processor","checkCachedCrashFiles : " + Log.getStackTraceString(t));
            }
        }
    }

    /**
     * Tells every listener about the crash while holding the set's monitor, the same lock
     * collectExtraInfo takes. A null set is ignored.
     */
    private static void notifyCrashListeners(@NonNull ExceptionInfo exceptionBean,
                                             @Nullable Set<CrashListener> listeners) {
        if (listeners == null) {
            return;
        }

        synchronized (listeners) {
            for (CrashListener listener : listeners) {
                listener.onCrash(exceptionBean);
            }
        }
    }

    /**
     * Handles an uncaught Java crash in a fixed order: build the bean, let the crash strategy drop
     * it, build the JSON, save it to a file, tell CrashManager, then notify listeners. Listeners
     * are notified only after a file has been saved; a filtered crash or a null report ends early
     * without notification. Nothing is uploaded here; uploadCachedCrashes picks up the saved file.
     */
    public static void handleJvmCrash(Thread crashThread, Throwable throwable,
                                      Set<CrashListener> listeners) {
        ExceptionInfo exceptionBean = buildExceptionBean(throwable, crashThread, listeners);
        ApmLogger.info("Papm.Crash.Processor","onJvmCrashHappened: " + exceptionBean);

        // If the filtering step itself throws, the error is logged and the crash is treated as not
        // filtered, so it is still saved.
        try {
            String[] crashStacks = exceptionBean.getCrashStacks().split("\n");
            List<String> list = Arrays.asList(crashStacks);
            boolean filtered = CrashManager.getInstance().getCrashStrategy().isFiltered(list);

            if (filtered) {
                ApmLogger.info("Papm.Crash.Processor","onJvmCrashHappened crash be filter, return.");
                return;
            }
        } catch (Throwable t) {
            ApmLogger.info("Papm.Crash.Processor","onJvmCrashHappened throw exception", t);
        }

        JSONObject javaCrash = buildJavaCrashJson("java", exceptionBean, throwable);
        if (javaCrash == null) {
            ApmLogger.info("Papm.Crash.Processor","onJvmCrashHappened javaCrash is null, return.");
            return;
        }

        // The file's crash time is taken now, not from the bean's crashTime.
        String crashFilePath = saveCrashToFile(javaCrash, "java", CrashManager.currentTimeMillis());
        ApmLogger.info("Papm.Crash.Processor","onJvmCrashHappened saveCrashInfo2File: " + crashFilePath);
        CrashManager.onCrashSaved(exceptionBean, crashFilePath, "java");

        notifyCrashListeners(exceptionBean, listeners);
    }

    /**
     * Reports a caught exception straight away, without writing a crash file. The report is built
     * with no listener extra info, and it is uploaded only when both the per-stack frequency limit
     * and the daily quota for type 3 allow it. A failed upload is only logged and is not retried.
     */
    public static void uploadCaughtException(Throwable throwable, Thread crashThread, final String eventType) {
        ExceptionInfo exceptionBean = buildExceptionBean(throwable, crashThread, null);
        ApmLogger.info("Papm.Crash.Processor","uploadCaughtException: " + exceptionBean.toString());
        JSONObject javaCrash = buildJavaCrashJson(eventType, exceptionBean, throwable);

        if (javaCrash == null) {
            ApmLogger.info("Papm.Crash.Processor","uploadCaughtException java Crash is null, return.");
            return;
        }

        // The MD5 is computed from the same stack text, so it matches the crashStackMd5 stored in
        // the report.
        final String crashStackMd5 = AppUtils.md5(exceptionBean.getCrashStacks());
        boolean freqUpload = CrashRecordStore.canUploadFrequent(crashStackMd5,
                3, CrashManager.currentTimeMillis());

        boolean dailyUpload = CrashRecordStore.canUploadToday(3);
        if (freqUpload && dailyUpload) {
            boolean normalAppEnv = ApmContext.getInstance().getConfig().isNormalAppEnv();
            final boolean savePrivate = ApmContext.getInstance().getConfig().isSavePrivate();

            CrashUploader.upload(javaCrash, new UploadCallback() {
                @Override
                public void onSuccess() {
                    ApmLogger.info("Papm.Crash.Processor","upload caught exception success" + eventType);
                    // Success is recorded with the time the callback runs, not the time the
                    // exception was built.
                    CrashRecordStore.recordUpload(crashStackMd5, 3,
                            CrashManager.currentTimeMillis());
                }

                @Override
                public void onFailure(int errorCode, String errorInfo) {
                    ApmLogger.info("Papm.Crash.Processor","upload caught exception failed" +
                            eventType + errorInfo);
                }
            }, normalAppEnv, savePrivate);
        }
    }
}
