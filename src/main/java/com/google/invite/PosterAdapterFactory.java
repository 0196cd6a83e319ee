/*
 * Provides a stateless, zero-argument function that creates a new PosterAdapter on every invoke,
 * shared through the single INSTANCE.
 */
package com.google.invite;

import com.quadazo.android.poster.PosterAdapter;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class PosterAdapterFactory extends Lambda<PosterAdapter> implements Function0<PosterAdapter> {
    public static final PosterAdapterFactory INSTANCE = new PosterAdapterFactory();

    public PosterAdapterFactory() {
        // 0 is the function's arity.
        super(0);
    }

    @Override
    @NotNull
    public final PosterAdapter invoke() {
        return new PosterAdapter();
    }
}
