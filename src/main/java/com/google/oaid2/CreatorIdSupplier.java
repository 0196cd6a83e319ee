/*
 * Kotlin-style one-argument function that reads a string id from a binder using the
 * com.android.creator.IdsSupplier descriptor. The untyped invoke casts its argument to IBinder
 * first.
 */
package com.google.oaid2;

import android.os.IBinder;

import com.google.ad.AlipayUtils;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreatorIdSupplier extends Lambda implements Function1 {

    public static final CreatorIdSupplier INSTANCE = new CreatorIdSupplier();

    @Override
    public Object invoke(Object binder) {
        return invoke((IBinder) binder);
    }

    public final @Nullable String invoke(@NotNull IBinder binder) {
        // Uses transaction code 3, and the string returned by transactForString, possibly null, is
        // passed back unchanged.
        return AlipayUtils.transactForString(binder, "com.android.creator.IdsSupplier", 3, null);
    }

    public CreatorIdSupplier() {
        super(1);
    }
}
