/*
 * Sets up device-identifier reporting for an Application. On the first call it picks an
 * OaidProvider by matching the lowercased Build manufacturer and brand against vendor names, falls
 * back through several IdSource instances, and keeps the result in the static provider field.
 * Every call then hands an outcome to a fresh OaidResultHandler. Last, each call starts a new
 * thread that runs InitTask with the same app and debug flag. As a Kotlin Function0, invoke() does
 * all of this and returns Unit.
 */
package com.quadazo.android;

import android.app.Application;
import android.os.Build;

import com.google.ad.AlipayUtils;
import com.google.deviceid.IdSource;
import com.google.gamesdk.InitTask;
import com.google.oaid.OaidException;
import com.google.oaid.OaidProvider;
import com.google.oaid.SystemProperties;
import com.google.oaid2.HeytapOaidProvider;
import com.google.oaid2.HonorOaidProvider;
import com.google.oaid2.HuaweiOaidProvider;
import com.google.oaid2.ReflectOaidProvider;
import com.google.result.Failure;
import com.google.result.Result;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import me.dradalin.cosmo.deviceid.oaid.OaidCallbackAdapter;

public final class DeviceIdInitializer extends Lambda implements Function0 {
    // The provider chosen on the first call.
    public static OaidProvider provider;
    /**
     * The Application that is passed to the result handler, to every isAvailable and fetch call,
     * and to InitTask.
     */
    final Application app;
    /**
     * Used only as an InitTask argument; it plays no part in choosing the provider.
     */
    final boolean debug;

    /**
     * Lets callers treat this object as a Kotlin no-argument function: it runs initialize() and
     * returns Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        initialize();
        return Unit.INSTANCE;
    }

    public final void initialize() {
        Application application = this.app;
        // A new handler is made on each call, bound to this call's Application; the outcome branch
        // below invokes it or passes it on.
        Function1 oaidResultHandler = new OaidResultHandler(application);
        // The chosen provider is kept in DeviceIdInitializer.provider, so the manufacturer checks run
        // only on the first call and later calls reuse it.
        if (DeviceIdInitializer.provider == null) {
            // Lowercasing with Locale.ROOT keeps the match independent of the device locale, so
            // "HUAWEI" becomes "huawei" even where the default locale lowercases "I" to a dotless
            // i.
            String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
            String brand = Build.BRAND.toLowerCase(Locale.ROOT);
            OaidProvider provider;
            // Pick a vendor-specific provider; if it is unsupported, try the generic ones in turn
            selection:
            {
                // Only the huawei and honor tests accept a match on either manufacturer or brand.
                // The later tests read the manufacturer alone, so a device whose brand but not
                // manufacturer is "oppo" falls through to the generic checks.
                if (kotlin.jvm.internal.Intrinsics.areEqual(manufacturer, "huawei") || kotlin.jvm.internal.Intrinsics.areEqual(brand, "huawei")) {
                    provider = new HuaweiOaidProvider();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(manufacturer, "honor") || kotlin.jvm.internal.Intrinsics.areEqual(brand, "honor")) {
                    HonorOaidProvider honorProvider = new HonorOaidProvider();
                    provider = honorProvider;
                    // An available Honor provider leaves the labeled block at once, which skips
                    // the fallback chain. Otherwise the Huawei provider replaces it and must still
                    // pass the isAvailable check below.
                    if (honorProvider.isAvailable(application)) {
                        break selection;
                    }
                    provider = new HuaweiOaidProvider();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(manufacturer, "oppo") || kotlin.jvm.internal.Intrinsics.areEqual(manufacturer, "oneplus")) {
                    provider = new HeytapOaidProvider();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(manufacturer, "vivo")) {
                    provider = new IdSource(10);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(manufacturer, "xiaomi") || kotlin.jvm.internal.Intrinsics.areEqual(manufacturer, "blackshark")) {
                    provider = new ReflectOaidProvider();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(manufacturer, "lenovo") || kotlin.jvm.internal.Intrinsics.areEqual(manufacturer, "motorola")) {
                    provider = new IdSource(4);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(manufacturer, "meizu")) {
                    provider = new IdSource(5);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(manufacturer, "nubia")) {
                    provider = new IdSource(7);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(manufacturer, "samsung")) {
                    provider = new IdSource(8);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(manufacturer, "asus")) {
                    provider = new IdSource(0);
                } else {
                    // For unmatched manufacturers, a non-empty value of this system property
                    // selects IdSource(2); a null or empty value moves on to the package check.
                    String property = SystemProperties.get("ro.build.freeme.label", null);
                    if (!(property == null || property.length() == 0)) {
                        provider = new IdSource(2);
                    } else if (AlipayUtils.isAnyPackageInstalled(application, "com.coolpad.deviceidsupport")) {
                        provider = new IdSource(1);
                    } else {
                        provider = null;
                    }
                }
                // A missing or rejected provider is replaced by trying IdSource(6), then IdSource(3).
                // IdSource(9) is taken without a check as the last choice.
                if (provider == null || !provider.isAvailable(application)) {
                    IdSource fallbackProvider = new IdSource(6);
                    provider = fallbackProvider;
                    if (!fallbackProvider.isAvailable(application)) {
                        fallbackProvider = new IdSource(3);
                        provider = fallbackProvider;
                        if (!fallbackProvider.isAvailable(application)) {
                            provider = new IdSource(9);
                        }
                    }
                }
            }
            // Because the field is static, the choice is shared by all instances in the process. A
            // later call made with a different Application still reuses it and skips selection.
            DeviceIdInitializer.provider = provider;
        }
        // Each call ends in exactly one callback: an "unsupported" failure, the cached id in
        // OaidCallbackAdapter.oaid, or the provider's fetch call.
        if (!DeviceIdInitializer.provider.isAvailable(application)) {
            // Availability is checked again on every call, cached provider included. If the chain
            // ended on the unchecked IdSource(9) and it reports unavailable, every call reports
            // this "unsupported" failure.
            oaidResultHandler.invoke(Result.box_impl(Result.constructor_impl(new Failure(new OaidException("unsupported")))));
        } else {
            // A non-null value already in OaidCallbackAdapter.oaid goes straight to the handler as
            // a success, and fetch is not called.
            String str = OaidCallbackAdapter.oaid;
            if (str != null) {
                oaidResultHandler.invoke(Result.box_impl(Result.constructor_impl(str)));
            } else {
                // The handler reaches the provider only through the adapter. The provider decides
                // when fetch reports back and on which thread.
                DeviceIdInitializer.provider.fetch(application, new OaidCallbackAdapter(oaidResultHandler));
            }
        }
        // Runs on every call, whatever the outcome above, and does not wait for fetch to report.
        // An exception thrown earlier in this method would stop the thread from starting.
        new Thread(new InitTask(0, this.app, this.debug)).start();
    }

    public DeviceIdInitializer(Application application, boolean debug) {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
        this.app = application;
        this.debug = debug;
    }
}
