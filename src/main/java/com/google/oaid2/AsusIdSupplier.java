/*
 * Kotlin-style one-argument function that reads a string id from an ASUS binder service. The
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

public final class AsusIdSupplier extends Lambda implements Function1 {

    public static final AsusIdSupplier INSTANCE = new AsusIdSupplier();

    @Override
    public Object invoke(Object binder) {
        // An argument that is not an IBinder throws ClassCastException here.
        return invoke((IBinder) binder);
    }

    public final @Nullable String invoke(@NotNull IBinder binder) {
        // Sends transaction code 1 with the ASUS interface descriptor and returns the string from
        // transactForString, which may be null.
        return AlipayUtils.transactForString(binder, "com.asus.msa.SupplementaryDID.IDidAidlInterface", 1, null);
    }

    public AsusIdSupplier() {
        super(1);
    }
}
