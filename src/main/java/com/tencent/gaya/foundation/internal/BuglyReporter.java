/*
 * Forwards SDK crash-reporting settings, log lines and device or product metadata to the
 * CrashReport, ANRReport and BuglyLog libraries. onCreated reads the options from the SDKContext
 * and stores its Context. Java crash reporting, native crash reporting and ANR monitoring then
 * start in that order, and each stage runs only if the one before it was enabled. The setters
 * first call the base class, and only after a Context has been stored do they mirror values into
 * extraData and CrashReport user data. The "map" and "navi" versions are joined into one product
 * version string.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.apollo.CrashListener;
import com.google.apollo.LogBuffer;
import com.google.apollo.UploadListener;
import com.google.openid.OpenIdInfo;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.feedback.anr.ANRReport;
import com.tencent.feedback.eup.CrashHandleListener;
import com.tencent.feedback.eup.CrashReport;
import com.tencent.feedback.eup.CrashStrategyBean;
import com.tencent.feedback.upload.UploadHandleListener;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.framework.SDKContext;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BuglyReporter extends BaseCrashMonitor {

    /**
     * Product ID handed to CrashReport.setProductID during onCreated.
     */
    private static final String PRODUCT_ID = "com.tencent.openmap";

    /**
     * Builds the user-data key for a product user ID, for example "map" becomes "map_id".
     */
    private static String userIdKey(String cmdCode) {
        return cmdCode + "_id";
    }

    /**
     * Builds the user-data key for a product key, for example "navi" becomes "navi_key".
     */
    private static String reportUserScene(String cmdCode) {
        return cmdCode + "_key";
    }

    /**
     * Builds the version key; updateProductVersion reads "map_ver" and "navi_ver" through it.
     */
    private static String matchCrashTag(String cmdCode) {
        return cmdCode + "_ver";
    }

    /**
     * Static accessor that gives callers the reporter's private LogBuffer.
     */
    public static LogBuffer getLogBuffer(BuglyReporter reporter) {
        return reporter.logger;
    }
    // --------------------------------------------------------------------------------------------
    private final LogBuffer logger = new LogBuffer();
    /**
     * Filter rules gather here in first-seen order, and addFilterRules skips duplicates.
     */
    private final List<String> filterRules = new CopyOnWriteArrayList<>();
    /**
     * Both listener instances are handed to CrashReport.initCrashReport in onCreated.
     */
    private final UploadHandleListener uploadListener = new UploadListener();
    private final CrashHandleListener crashListener = new CrashListener();
    /**
     * Set once onCreated sees a non-null Context; each setter does nothing beyond its super call
     * while this is null.
     */
    private Context context;
    // --------------------------------------------------------------------------------------------

    @Override
    public final String getSourceName() { return "bugly"; }

    /**
     * Adds only rules not already present, so a rule repeated within the input or across calls is
     * stored once.
     */
    @Override
    public final void addFilterRules(@NonNull List<String> rules) {
        for (String rule : rules) {
            if (!filterRules.contains(rule)) filterRules.add(rule);
        }
    }

    @Override
    public final void log(String level, String tagMessage) {
        // Queues a line such as "[time][E]message" to LogBuffer.handler with what 0, then sends
        // level and message to BuglyLog.e, where level fills the first argument.
        Message.obtain(LogBuffer.handler, 0, String.format("[%s][%s]%s", LogBuffer.timeFormat.format(new Date()), level, tagMessage)).sendToTarget();
        BuglyLog.e(level, tagMessage);
    }

    @Override
    public final void onCreated(SDKContext sdkContext) {
        // The base class is notified before the null checks, so it sees the context even when
        // setup stops early.
        super.onCreated(sdkContext);
        if (sdkContext == null) return;
        Context context = sdkContext.getContext();
        if (context == null) return;

        // Stored before the CRASH_ENABLE check, so metadata setters still reach CrashReport even
        // when crash reporting is switched off.
        this.context = context;
        // Defaults are crash, native and ANR on; debug, privacy, ANR trace and main-stack
        // recording off; a log buffer of 3000.
        boolean crashEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.CRASH_ENABLE, boolean.class, true);
        boolean nativeEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.NATIVE_CRASH_ENABLE, boolean.class, true);
        boolean anrEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.ANR_ENABLE, boolean.class, true);
        boolean debugEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.DEBUG_ENABLE, boolean.class, false);
        boolean privacy = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.PRIVACY, boolean.class, false);
        boolean anrTraceEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.ANR_TRACE_ENABLE, boolean.class, false);
        boolean anrRecordMainStack = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.ANR_RECORD_MAIN_STACK, boolean.class, false);
        int bufferSize = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.MAX_LOG_SIZE, int.class, 3000);

        if (!crashEnable) return;

        logger.capacity = bufferSize;
        CrashReport.setProductID(context, PRODUCT_ID);
        // debugEnable fills both logging flags.
        CrashReport.setLogAble(debugEnable, debugEnable);
        CrashReport.setCollectPrivacyInfo(context, privacy);

        CrashStrategyBean strategy = new CrashStrategyBean();
        // ANR trace capture needs both ANR_ENABLE and ANR_TRACE_ENABLE; main-stack recording
        // follows the same rule below.
        strategy.setEnableCatchAnrTrace(anrEnable && anrTraceEnable);
        strategy.setEnableRecordAnrMainStack(anrEnable && anrRecordMainStack);
        CrashReport.initCrashReport(context, crashListener, uploadListener, true, strategy);
        // Records the host app's versionName once the Java crash report is initialised.
        reportAppVersion();

        // Returning here also skips the ANR monitor, so turning native off turns ANR off too.
        if (!nativeEnable)  return;
        // Native crash files go to the app-private "tomb" directory, which getDir creates when it
        // is missing.
        CrashReport.initNativeCrashReport(context, context.getDir("tomb", Context.MODE_PRIVATE).getAbsolutePath(), debugEnable);

        if (!anrEnable) return;
        ANRReport.startANRMonitor(context);
        // Reached only after all three stages have started.
        reportHookSuccess("gaya");
    }

    @Override
    public final void putExtraData(String cmdCode, String cmdValue) {
        super.putExtraData(cmdCode, cmdValue);
        if (context == null) return;
        extraData.put(cmdCode, cmdValue);
        CrashReport.putUserData(context, cmdCode, cmdValue);
    }

    @Override
    public final void reportCaughtException(Thread thread, Throwable throwable, String extraMessage, byte[] bytes, boolean extraFlag) {
        // Hands the exception to CrashReport, then records it through the base reportCrash wrapped
        // in an OpenIdInfo with the base deviceId and the source "bugly".
        CrashReport.handleCatchException(thread, throwable, extraMessage, bytes, extraFlag);
        super.reportCrash(new OpenIdInfo(thread, throwable, extraMessage, deviceId), "bugly");
    }

    @Override
    public final void reportCrash(CrashInfo crashInfo) {
        // Crashes passed in from elsewhere are tagged "reported" instead of "bugly".
        super.reportCrash(crashInfo, "reported");
    }

    /**
     * Any failure while looking up the package is swallowed, so "app_version" is simply left
     * unset.
     */
    private void reportAppVersion() {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            CrashReport.putUserData(context, "app_version", packageInfo.versionName);
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void setDeviceId(String deviceId) {
        super.setDeviceId(deviceId);
        if (context == null) return;
        CrashReport.setDeviceId(context, deviceId);
    }

    @Override
    public final void setDeviceModel(String deviceModel) {
        super.setDeviceModel(deviceModel);
        if (context == null) return;
        CrashReport.setDeviceModel(context, deviceModel);
    }

    @Override
    public final void setProductKey(String cmdCode, String productKey) {
        super.setProductKey(cmdCode, productKey);
        if (context == null) return;
        // The same derived key is written to the local extraData and to CrashReport.
        extraData.put(reportUserScene(cmdCode), productKey);
        CrashReport.putUserData(context, reportUserScene(cmdCode), productKey);
    }

    @Override
    public final void setProductUserId(String cmdCode, String productUserId) {
        super.setProductUserId(cmdCode, productUserId);
        if (context == null) return;
        extraData.put(userIdKey(cmdCode), productUserId);
        CrashReport.putUserData(context, userIdKey(cmdCode), productUserId);
    }

    @Override
    public final void setProductVersion(String cmdCode, String productVersion) {
        super.setProductVersion(cmdCode, productVersion);
        if (context == null) return;
        extraData.put(matchCrashTag(cmdCode), productVersion);
        CrashReport.putUserData(context, matchCrashTag(cmdCode), productVersion);
        // Runs after extraData is updated, so the combined version includes the new value.
        updateProductVersion();
    }

    /**
     * Joins the map and navi versions with "_": map "1.2" with no navi gives "1.2_", and neither
     * gives "_".
     */
    private void updateProductVersion() {
        String mapVersion = extraData.containsKey(matchCrashTag("map")) ? extraData.get(matchCrashTag("map")) : "";
        String naviVersion = extraData.containsKey(matchCrashTag("navi")) ? extraData.get(matchCrashTag("navi")) : "";
        CrashReport.setProductVersion(context, mapVersion + "_" + naviVersion);
    }

    @Override
    public final void updateUserSceneTag(int sceneTag) {
        // The scene tag goes to CrashReport only once a Context is stored.
        super.updateUserSceneTag(sceneTag);
        if (context == null) return;
        CrashReport.setUserSceneTag(context, sceneTag);
    }
}
