package com.quadazo.android;

import android.app.Application;
import android.util.Log;

import com.google.N4.l;
import com.google.N4.p;
import com.google.a5.i;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Callback that receives the boxed outcome of a device-id lookup and, only on success, passes the
 * id string to CrashReport and the log.
 */
public final class OaidResultHandler extends i implements Function1 {
    final Application app;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        onResult(((l) obj).unbox_impl());
        return p.a;
    }

    public final void onResult(@NotNull Object obj) {
        String str;
        Throwable exception = l.exceptionOrNull_impl(obj);
        if (exception != null) {
            exception.printStackTrace();
        }
        Object obj2 = l.isFailure_impl(obj) ? null : obj;
        if (obj2 == null || (str = (String) obj2) == null) {
            return;
        }
        CrashReport.setDeviceId(this.app, str);
        Log.e("oaid", "it ==" + str);
    }

    public OaidResultHandler(Application application) {
        super(1);
        this.app = application;
    }
}
