package com.google.support;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Privacy gate: grantFile exists once the user agreed; pendingAction is the start-up work waiting
 * for that agreement.
 */
public final class PrivacyStore {
    public static File grantFile;
    public static Function0 pendingAction;

    private PrivacyStore() {
    }
}
