/*
 * Kotlin-style one-argument function that reads a string id from a binder using the
 * com.bun.lib.MsaIdInterface descriptor. The untyped invoke casts its argument and delegates to
 * the typed one.
 */
package com.google.oaid2;

import android.os.IBinder;

import com.google.ad.AlipayUtils;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BunIdSupplier extends Lambda implements Function1 {

    public static final BunIdSupplier INSTANCE = new BunIdSupplier();

    @Override
    public Object invoke(Object binder) {
        return invoke((IBinder) binder);
    }

    public final @Nullable String invoke(@NotNull IBinder binder) {
        // Unlike the other suppliers, this one uses transaction code 2; the result may be null.
        return AlipayUtils.transactForString(binder, "com.bun.lib.MsaIdInterface", 2, null);
    }

    public BunIdSupplier() {
        super(1);
    }
}
