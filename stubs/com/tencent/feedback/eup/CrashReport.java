// Stand-in for Tencent's internal RQD crash SDK entry (com.tencent.feedback.eup.CrashReport, not
// served). It hands each call on to the public Bugly SDK that is served (4.1.9.3) where Bugly has
// the same call; RQD's product id, product version and log switches have no Bugly counterpart and
// are only kept here.
package com.tencent.feedback.eup;

import android.content.Context;

import com.tencent.feedback.upload.UploadHandleListener;

public final class CrashReport {
    private static String productId;
    private static String productVersion;
    private static boolean logAble;

    private CrashReport() {
    }

    public static void setProductID(Context context, String id) {
        productId = id;
    }

    public static void setProductVersion(Context context, String version) {
        productVersion = version;
    }

    public static void setLogAble(boolean able, boolean detail) {
        logAble = able;
    }

    public static void setCollectPrivacyInfo(Context context, boolean collect) {
        com.tencent.bugly.crashreport.CrashReport.setCollectPrivacyInfo(context, collect);
    }

    public static void initCrashReport(Context context, CrashHandleListener crashListener, UploadHandleListener uploadListener, boolean enable, CrashStrategyBean strategy) {
        com.tencent.bugly.crashreport.CrashReport.initCrashReport(context);
    }

    public static void initNativeCrashReport(Context context, String dumpDir, boolean debug) {
        com.tencent.bugly.crashreport.CrashReport.setDumpFilePath(context, dumpDir);
    }

    public static void putUserData(Context context, String key, String value) {
        com.tencent.bugly.crashreport.CrashReport.putUserData(context, key, value);
    }

    public static void handleCatchException(Thread thread, Throwable throwable, String message, byte[] extra, boolean withCallback) {
        com.tencent.bugly.crashreport.CrashReport.postCatchedException(throwable, thread);
    }

    public static void setDeviceId(Context context, String deviceId) {
        com.tencent.bugly.crashreport.CrashReport.setDeviceId(context, deviceId);
    }

    public static void setDeviceModel(Context context, String deviceModel) {
        com.tencent.bugly.crashreport.CrashReport.setDeviceModel(context, deviceModel);
    }

    public static void setUserSceneTag(Context context, int tag) {
        com.tencent.bugly.crashreport.CrashReport.setUserSceneTag(context, tag);
    }
}
