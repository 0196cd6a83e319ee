/*
 * Kotlin-style one-argument function that reads a string id from a binder using the
 * com.zui.deviceidservice.IDeviceidInterface descriptor. The untyped invoke casts its argument
 * first.
 */
package com.google.oaid2;

import android.os.IBinder;

import com.google.ad.AlipayUtils;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZuiIdSupplier extends Lambda implements Function1 {

    public static final ZuiIdSupplier INSTANCE = new ZuiIdSupplier();

    @Override
    public Object invoke(Object binder) {
        return invoke((IBinder) binder);
    }

    public final @Nullable String invoke(@NotNull IBinder binder) {
        // Sends transaction code 1 and returns the string from transactForString unchanged, which
        // may be null.
        return AlipayUtils.transactForString(binder, "com.zui.deviceidservice.IDeviceidInterface", 1, null);
    }

    public ZuiIdSupplier() {
        super(1);
    }
}
