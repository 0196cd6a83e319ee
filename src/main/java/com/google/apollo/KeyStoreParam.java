/*
 * Wraps a password protection as a KeyStore.LoadStoreParameter whose reported protection goes
 * through al.c when kind is 0 and through al.d for any other kind.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.internal.al;

import java.security.KeyStore;

public final class KeyStoreParam implements KeyStore.LoadStoreParameter {

    public final int kind;

    public final KeyStore.ProtectionParameter protection;

    public KeyStoreParam(KeyStore.PasswordProtection protection, int kind) {
        this.kind = kind;
        this.protection = protection;
    }

    @Override
    public KeyStore.ProtectionParameter getProtectionParameter() {
        // The transform runs again on every call, and its result is not stored.
        switch (kind) {
            case 0: return al.c(this.protection);
            default: return al.d(this.protection);
        }
    }
}
