/*
 * Takes the boxed Result produced by the device-id lookup. It prints the stack trace of any
 * exception it carries. On success it passes the id string to CrashReport.setDeviceId for the app,
 * then logs it under the tag "oaid".
 */
package com.quadazo.android;

import android.app.Application;
import android.util.Log;

import com.google.result.Result;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OaidResultHandler extends Lambda implements Function1 {
    final Application app;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        onResult(((Result) obj).unbox_impl());
        return Unit.INSTANCE;
    }

    /**
     * When isFailure_impl reports a failure, the value becomes null and the method returns early,
     * so setDeviceId only ever receives a non-null string. A success whose value is not a String
     * fails the cast.
     */
    public final void onResult(@NotNull Object obj) {
        String oaid;
        Throwable exception = Result.exceptionOrNull_impl(obj);
        if (exception != null) {
            exception.printStackTrace();
        }
        Object value = Result.isFailure_impl(obj) ? null : obj;
        if (value == null || (oaid = (String) value) == null) {
            return;
        }
        CrashReport.setDeviceId(this.app, oaid);
        Log.e("oaid", "it ==" + oaid);
    }

    public OaidResultHandler(Application application) {
        super(1);
        this.app = application;
    }
}
