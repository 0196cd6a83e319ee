// Stand-in for the Tencent Beacon (TMS build) SDK error reporter (not served). No Beacon server is reached from this build, so each report
// goes to the Android log.
package com.tencent.tmsbeacon.core.scheduler;

import android.util.Log;

public final class ErrorReporter {
    private static final ErrorReporter instance = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void report(String code, String message, Throwable throwable) {
        Log.e("beacon", "error " + code + ": " + message, throwable);
    }
}
