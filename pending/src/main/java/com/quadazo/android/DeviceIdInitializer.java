package com.quadazo.android;

import android.app.Application;

import com.google.N4.l;
import com.google.N4.p;
import com.google.W.b3;
import com.google.a5.i;
import com.google.gamesdk.h;
import com.google.p5.c_2;
import com.google.oaid2.k;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import me.dradalin.cosmo.deviceid.oaid.a_2;

/**
 * Function0 task that picks a device-id provider once, sends the id (or a failure) to
 * OaidResultHandler, and then starts a background thread with the app and debug flag.
 */
public final class DeviceIdInitializer extends i implements Function0 {
    final Application app;
    final boolean debug;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        initialize();
        return p.a;
    }

    public final void initialize() {
        Application application = this.app;
        Function1 orderResultHandler = new OaidResultHandler(application);
        // The chosen provider is kept in com.google.C0.e.l, so the manufacturer checks run only on
        // the first call and later calls reuse it.
        if (com.google.C0.e.l == null) {
            String manufacturer = com.google.p5.d.a;
            c_2 provider;
            // Pick a vendor-specific provider; if it is unsupported, try the generic ones in turn
            selection:
            {
                if (com.google.C0.f.l(manufacturer, "huawei") || com.google.C0.f.l(com.google.p5.d.b, "huawei")) {
                    provider = new com.google.q5.f();
                } else if (com.google.C0.f.l(manufacturer, "honor") || com.google.C0.f.l(com.google.p5.d.b, "honor")) {
                    com.google.q5.e honorProvider = new com.google.q5.e();
                    provider = honorProvider;
                    if (honorProvider.d(application)) {
                        break selection;
                    }
                    provider = new com.google.q5.f();
                } else if (com.google.C0.f.l(manufacturer, "oppo") || com.google.C0.f.l(manufacturer, "oneplus")) {
                    provider = new com.google.q5.i();
                } else if (com.google.C0.f.l(manufacturer, "vivo")) {
                    provider = new b3(10);
                } else if (com.google.C0.f.l(manufacturer, "xiaomi") || com.google.C0.f.l(manufacturer, "blackshark")) {
                    provider = new k();
                } else if (com.google.C0.f.l(manufacturer, "lenovo") || com.google.C0.f.l(manufacturer, "motorola")) {
                    provider = new b3(4);
                } else if (com.google.C0.f.l(manufacturer, "meizu")) {
                    provider = new b3(5);
                } else if (com.google.C0.f.l(manufacturer, "nubia")) {
                    provider = new b3(7);
                } else if (com.google.C0.f.l(manufacturer, "samsung")) {
                    provider = new b3(8);
                } else if (com.google.C0.f.l(manufacturer, "asus")) {
                    provider = new b3(0);
                } else {
                    // Reached only when no manufacturer matches. A non-empty build property wins
                    // over the installed-package check, and neither matching leaves provider null.
                    String property = com.google.p5.d.a("ro.build.freeme.label", null);
                    if (!(property == null || property.length() == 0)) {
                        provider = new b3(2);
                    } else if (com.google.C0.a_2.o(application, "com.coolpad.deviceidsupport")) {
                        provider = new b3(1);
                    } else {
                        provider = null;
                    }
                }
                // A missing or rejected provider is replaced by trying b3(6), then b3(3). b3(9) is
                // taken without a check as the last choice.
                if (provider == null || !provider.d(application)) {
                    b3 fallbackProvider = new b3(6);
                    provider = fallbackProvider;
                    if (!fallbackProvider.d(application)) {
                        fallbackProvider = new b3(3);
                        provider = fallbackProvider;
                        if (!fallbackProvider.d(application)) {
                            provider = new b3(9);
                        }
                    }
                }
            }
            com.google.C0.e.l = provider;
        }
        c_2 current = com.google.C0.e.l;
        // Each call ends in exactly one callback: an "unsupported" failure, the cached id in
        // com.google.C0.e.m, or the provider's f call.
        if (!(current == null ? null : current).d(application)) {
            orderResultHandler.invoke(l.box_impl(l.constructor_impl(new com.google.N4.k(new com.google.p5.b("unsupported")))));
        } else {
            String str = com.google.C0.e.m;
            if (str != null) {
                orderResultHandler.invoke(l.box_impl(l.constructor_impl(str)));
            } else {
                c_2 oaidProvider = com.google.C0.e.l;
                (oaidProvider != null ? oaidProvider : null).f(application, new a_2(orderResultHandler));
            }
        }
        // Started on every call, whatever the id outcome.
        new Thread(new h(0, this.app, this.debug)).start();
    }

    public DeviceIdInitializer(Application application, boolean z) {
        super(0);
        this.app = application;
        this.debug = z;
    }
}
