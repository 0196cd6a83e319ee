/*
 * Kotlin-style one-argument function that reads a string id from a Samsung binder service. The
 * untyped invoke casts its argument to IBinder, and the typed invoke runs a single transaction
 * through AlipayUtils.
 */
package com.google.oaid2;

import android.os.IBinder;

import com.google.ad.AlipayUtils;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SamsungIdSupplier extends Lambda implements Function1 {

    public static final SamsungIdSupplier INSTANCE = new SamsungIdSupplier();

    @Override
    public Object invoke(Object binder) {
        return invoke((IBinder) binder);
    }

    public final @Nullable String invoke(@NotNull IBinder binder) {
        // Sends transaction code 1 with the Samsung device id descriptor and returns the string,
        // which may be null.
        return AlipayUtils.transactForString(binder, "com.samsung.android.deviceidservice.IDeviceIdService", 1, null);
    }

    public SamsungIdSupplier() {
        super(1);
    }
}
